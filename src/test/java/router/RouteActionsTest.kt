package router

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.cydanix.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppTestBase
import stubs.Backend

/**
 * Route actions run from the signed-in app: each path, opened through the router with its parameters,
 * shows its page or dialog, returns its value or sends its request to the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RouteActionsTest : AppTestBase() {
    private lateinit var activity: MainActivity

    @Before
    fun signInAndStart() {
        activity = startSignedIn()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { if (it.isAdded) listOf(it) + fragments(it.childFragmentManager) else listOf(it) }

    /** Whether [path] adds [page] to the activity (some pages embed theirs once a request comes back). */
    private fun shows(page: String, path: String, vararg params: Pair<String, Any?>): Boolean {
        val before = fragments(activity.supportFragmentManager).toSet()
        Router.navigate(path, *params)
        val until = System.currentTimeMillis() + 3000
        while (true) {
            idle()
            val added = fragments(activity.supportFragmentManager).filter { it !in before }.map { it.javaClass.name }
            if (page in added || System.currentTimeMillis() > until) return page in added
            Thread.sleep(20)
        }
    }

    /** How many requests [path] of the backend received from [block] (the app sends them off the main thread). */
    private fun sends(path: String, block: () -> Unit): Int {
        val before = Backend.store().sent(path).size
        block()
        val until = System.currentTimeMillis() + 3000
        while (Backend.store().sent(path).size == before && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            idle()
        }
        return Backend.store().sent(path).size - before
    }

    private fun assertShows(page: String, path: String, vararg params: Pair<String, Any?>) =
        assertTrue("$path shows $page", shows(page, path, *params))

    @Test
    fun mainActionsNavigateAndAnswerTheHomeState() {
        assertEquals(true, Router.navigate("/app/navigate", "url" to "/member/setting"))
        idle()
        assertTrue(fragments(activity.supportFragmentManager).any { it.javaClass.name.endsWith("MemberSettingFragment") })
        assertEquals(false, Router.navigate("/check/big_dialog/showing"))
        assertTrue(Router.navigate("/main/current_tab_index") is Int)
        assertEquals(false, Router.navigate("/is/current/jh_garden/tab"))
        assertShows("com.daltavia.feature.webview.ui.WebViewFragment", "/main/feedback_page/ignore_appeal")
    }

    @Test
    fun memberActionsFollowGreetAndOpenTheProfile() {
        assertEquals(1, sends("members/v1/relations/follow") { Router.navigate("/member/follow", "target_id" to "10002", "member_id" to "10002") })
        assertEquals(1, sends("chats/v1/say_hi") { Router.navigate("/member/say_hi", "target_id" to "10002", "member_id" to "10002") })
        assertShows("com.cyrerex.member.fragment.JhMemberInfoFragment", "/member/info", "target_id" to "10002", "member_id" to "10002")
        assertShows("com.cyrerex.member.fragment.JhMemberInfoFragment", "/member/third_info", "target_id" to "10002", "member_id" to "10002")
        assertShows("com.cydanix.moment.fragment.MemberLatestMomentFragment", "/member/moment_operation", "target_id" to "10002", "member_id" to "10002")
    }

    @Test
    fun settingFeedbackOpensTheWebPage() =
        assertShows("com.daltavia.feature.webview.ui.WebContentFragment", "/setting/feedback/page", "source" to "setting")

    @Test
    fun settingGiveCommentsOpensTheWebPage() =
        assertShows("com.daltavia.feature.webview.ui.WebViewFragment", "/goto/give/comments", "source" to "setting")

    @Test
    fun settingOnlineCustomerOpensTheWebPage() =
        assertShows("com.daltavia.feature.webview.ui.WebViewFragment", "/goto/online/customer")

    @Test
    fun conversationStateIsReported() {
        assertEquals(false, Router.navigate("/is/showing/conversation"))
    }

    @Test
    fun keepsakeActionsGiveHelpPagesAndApplyForTheRelation() {
        assertTrue((Router.navigate("/keepsake/get_first_pay_help_url_full") as String).contains("chongjinbi"))
        assertTrue((Router.navigate("/keepsake/get_first_pay_help_url_half") as String).contains("showTopBar=0"))
        assertEquals(1, sends("members/v1/intimacy_relation/apply") { Router.navigate("/send/keepsake/gift", "target_id" to "10002") })
    }

    @Test
    fun payActionsShowTheRoseDialogAndTheMethods() {
        assertShows("com.cydanix.pay.api.ui.rose.BuyRoseDialogFragment", "/pay/buy_rose_dialog")
        assertShows("com.cydanix.pay.api.ui.pay.PayMethodFragment", "/pay/pay_with_method")
    }

    @Test
    fun publishActionsPreviewTheRewardAndGiveTheGuideCallback() {
        assertTrue(Router.navigate("/publish/check/reward_guide") is rewardguide.RewardGuideCallback)
        assertShows("com.daltavia.business.moment.publish.ui.publish.dialog.MomentRewardPreviewDialog", "/publish/moment/reward_preview")
    }

    @Test
    fun shituActionsShowTheirPagesAndDialogs() {
        assertShows("com.cydanix.member.shitu.fragment.ShituBaishiFragment", "/shitu/baishi", "target_id" to "10002")
        assertShows("com.cydanix.member.shitu.dialog.ApplyBeYourStudentDialog", "/apply/be/your/student")
        assertShows("com.cydanix.member.shitu.dialog.ApplyBeYourMasterDialog", "/apply/be/your/master")
        assertShows("com.cydanix.member.shitu.dialog.ApplyBaishiDialog", "/apply/baishi/dialog", "target_id" to "10002")
        assertShows("com.cydanix.member.shitu.dialog.ApplyShoutuDialog", "/apply/shoutu/dialog", "target_id" to "10002")
    }

    @Test
    fun webviewActionsGiveAndShowTheWebDialog() {
        assertTrue(Router.navigate("/get/web/dialog", "url" to "http://127.0.0.1/x") is com.daltavia.feature.webview.ui.WebViewDialogFragment)
        assertShows("com.daltavia.feature.webview.ui.WebViewDialogFragment", "/show/web/dialog", "url" to "http://127.0.0.1/x")
    }
}
