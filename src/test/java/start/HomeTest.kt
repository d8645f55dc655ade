package start

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.cydanix.MainActivity
import com.cydanix.home.MainFragment
import com.cydanix.member.setting.fragment.MemberSettingFragment
import com.daltavia.core.uikit.component.UiKitTextHintDialogFragment
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The signed-in home: its bottom tabs switch pages, and back asks before the app is left. */
@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTestBase() {
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        activity = startSignedIn()
    }

    private fun home() = fragments(activity.supportFragmentManager).filterIsInstance<MainFragment>().single()

    @Test
    fun eachTabShowsItsPage() {
        val bar = views(home().requireView()).filterIsInstance<UiKitBottomNavigationBar>().single()
        val pages = listOf("JhTabFamilyFragment", "JhHomePageFragmentV2", null, "ConversationTabFragment", "JhMemberMineFragment")
        assertEquals(pages.size, bar.childCount)
        pages.forEachIndexed { i, page ->
            bar.getChildAt(i).performClick()
            waitFor { false }
            val shown = home().childFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass.simpleName }
            assertEquals("tab $i", listOfNotNull(page), shown)
            assertEquals(page == null, home().binding!!.gardenTabContent.visibility == View.VISIBLE) // the garden tab draws in place
        }
    }

    @Test
    fun backAsksBeforeLeavingAndStayKeepsTheApp() {
        fun dialog() = fragments(activity.supportFragmentManager).filterIsInstance<UiKitTextHintDialogFragment>().lastOrNull { it.isAdded }
        fun press(label: String) = views(dialog()!!.dialog!!.window!!.decorView).filterIsInstance<TextView>().first { it.text == label }.performClick()
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { dialog() != null })
        press("我再看看")
        assertTrue(waitFor { dialog() == null })
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { dialog() != null })
        press("狠心离开")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aLinkOfTheAppsSchemesFromOutsideOpensItsPage() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("cydanix520://member/setting")).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(MainActivity::class.java.name, activity.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, link)
        assertTrue(waitFor { fragments(activity.supportFragmentManager).any { it is MemberSettingFragment && it.isVisible } })
    }
}
