/*
 * Drives the signed-in home of MainActivity against the Backend server that AppTestBase starts.
 * Each test gets a new activity from startSignedIn and finds pages by walking fragment managers
 * and view trees with the base's fragments and views helpers. Clicks, back presses, new intents
 * and the Router drive the app, and waitFor runs the main looper until the expected page, text or
 * dialog shows.
 */
package start

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ids.DrawableIds
import com.cydanix.MainActivity
import com.cydanix.home.MainFragment
import com.cydanix.member.setting.fragment.MemberSettingFragment
import com.daltavia.core.uikit.component.UiKitTextHintDialogFragment
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import router.Router
import org.robolectric.annotation.GraphicsMode

/** The signed-in home: its bottom tabs switch pages, the start shows no error, and back asks before the app is left. */
@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTestBase() {
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // startSignedIn also keeps the controller in started, which settle destroys after the test
        // and the rebuild test recreates.
        activity = startSignedIn()
    }

    private fun home() = fragments(activity.supportFragmentManager).filterIsInstance<MainFragment>().single()

    @Test
    fun eachTabShowsItsPage() {
        val bar = views(home().requireView()).filterIsInstance<UiKitBottomNavigationBar>().single()
        val garden = "CyrerexGardenTabFragment"
        val pages = listOf("JhTabFamilyFragment", "JhHomePageFragmentV2", garden, "ConversationTabFragment", "JhMemberMineFragment")
        assertEquals(pages.size, bar.childCount)
        pages.forEachIndexed { i, page ->
            bar.getChildAt(i).performClick()
            // A condition that is never true makes waitFor run the main looper for its full 10 s,
            // so the tab's fragment changes settle before the check.
            waitFor { false }
            // Only visible child fragments count, because pages of tabs opened earlier may still
            // sit in the manager; exactly the chosen page must be visible.
            val shown = home().childFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass.simpleName }
            assertEquals("tab $i", listOf(page), shown)
            // Both checks hold only on the garden tab and fail on the other four, so the in-place
            // garden content and the router's current-tab answer must change together.
            assertEquals(page == garden, home().binding!!.gardenTabContent.visibility == View.VISIBLE) // the garden tab draws in place
            assertEquals(page == garden, Router.get("/is/current/jh_garden/tab"))
        }
    }

    /** The placeholder art has a size and a colour by state: the selected tab's icon is not the others'. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSelectedTabsIconStandsApart() {
        val bar = views(home().requireView()).filterIsInstance<UiKitBottomNavigationBar>().single()
        // Child 4 is the mine tab, so icons[4] is the selected one and icons[3] is not.
        bar.getChildAt(4).performClick()
        waitFor { false }
        val icons = (0 until bar.childCount).map { views(bar.getChildAt(it)).filterIsInstance<ImageView>().first().drawable }
        // Draws the drawable into a 1×1 bitmap and reads its only pixel, so each icon's state
        // shows as one colour.
        fun colour(d: Drawable) = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).also { d.setBounds(0, 0, 1, 1); d.draw(Canvas(it)) }.getPixel(0, 0)
        assertTrue(icons.all { it.intrinsicWidth > 0 })
        assertNotEquals(colour(icons[3]), colour(icons[4]))
        assertTrue(BitmapFactory.decodeResource(activity.resources, DrawableIds.ic_gold_coin).width > 0) // the gold brick dialog's coin
    }

    /** The image-only buttons of the 找搭子 page and the mine tab show a sized placeholder each, no two alike (each with its word). */
    @Test
    fun eachImageOnlyButtonShowsAPlaceholderOfItsOwn() {
        val bar = views(home().requireView()).filterIsInstance<UiKitBottomNavigationBar>().single()
        fun buttons(tab: Int, vararg names: String): List<ImageView> {
            bar.getChildAt(tab).performClick()
            waitFor { false }
            return views(home().requireView()).filterIsInstance<ImageView>()
                .filter { it.isShown && it.id != View.NO_ID && it.resources.getResourceEntryName(it.id) in names }
        }
        // Seven ids from tab 1 and three from tab 4 make the ten buttons. Views with no id are
        // skipped before getResourceEntryName, which throws for an id it cannot find.
        val icons = buttons(1, "mining_entry", "fishing_entry", "find_cp_entry", "game_hall_entry", "search_button", "task_button", "rank_button") +
            buttons(4, "imageView18", "imageView52", "imageView99") // copy ID, invite, settings
        assertEquals(10, icons.size)
        assertTrue(icons.all { it.isClickable && it.width > 0 && it.drawable.intrinsicWidth > 0 })
        // Ten distinct constantState values mean no two buttons share one placeholder drawable.
        assertEquals(10, icons.map { it.drawable.constantState }.toSet().size)
    }

    @Test
    fun theStartShowsNoErrorAndTheFindTabListsTheRooms() {
        views(home().requireView()).filterIsInstance<UiKitBottomNavigationBar>().single().getChildAt(1).performClick()
        assertTrue(waitFor { views(home().requireView()).any { it is TextView && it.text == "Mei's room" } })
        // Compares the sub-tab's right edge in window coordinates, from box, with the width of the
        // home's view.
        assertTrue(box(views(home().requireView()).first { it is TextView && it.text == "开黑房" }).right <= home().requireView().width) // the second sub-tab on screen
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun backAsksBeforeLeavingAndStayKeepsTheApp() {
        // Because of the isAdded filter, a dismissed dialog still listed by the manager does not
        // count, so dialog() becomes null once a choice closes it.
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
        // Checked right after the click, with no looper run, so the leave choice finishes the
        // activity within its own click.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aLinkOfTheAppsSchemesFromOutsideOpensItsPage() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("cydanix520://member/setting")).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(MainActivity::class.java.name, activity.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        // Delivered through onNewIntent to the running activity, as a link does when it arrives
        // while the app is open.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, link)
        assertTrue(waitFor { fragments(activity.supportFragmentManager).any { it is MemberSettingFragment && it.isVisible } })
    }

    /** The visitor's home, rebuilt as on rotation, puts its restored page back on screen. */
    @Test
    fun theVisitorsHomeShowsItsPageAgainWhenRebuilt() {
        // Looks the page up by its tag in the activity that started holds now, since recreate
        // replaces the instance that activity points to.
        fun page() = fragments(started!!.get().supportFragmentManager).firstOrNull { it.tag == "/tourist/moment/recommend" }?.view
        Router.navigate("/tourist/home")
        assertTrue(waitFor { page()?.isAttachedToWindow == true })
        started!!.recreate()
        assertTrue(waitFor { page()?.isAttachedToWindow == true })
    }

    /** A countdown started with 3 seconds first ticks the seconds left: 3, or 2 where the app's other threads have moved the clock on. */
    @Test
    fun aCountdownOfSecondsTicksItsSeconds() {
        val ticks = mutableListOf<Long>()
        app.env.CountDownHelper().start(3, 1000, { ticks += it })
        // One idle runs only what is due at the current clock, so only the first tick should be
        // recorded, and single() fails if none or more than one ran.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue("$ticks", ticks.single() in 2L..3L)
    }
}
