/*
 * Robolectric tests that drive the signed-in app through Router.navigate, one path after another,
 * and check what each path produces. The outcome may be a fragment or dialog added to the
 * activity, a value returned directly or through a RouterCallback, a toast, or requests recorded
 * by the Backend store. Each test starts from a fresh signed-in MainActivity in @Before and leaves
 * any room in @After. The private helpers all follow one pattern: take a snapshot or install a
 * handler, run the navigation, then poll with idle() on the main looper until the change appears
 * or a deadline passes. Tests that edit Backend replies or the app config restore them in finally
 * blocks so later tests see the seeded state again.
 */
package router

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.cydanix.MainActivity
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.msg.msg_api.conversation.ConversationFragment
import com.daltavia.core.router.callback.RouterCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveMaleRedPackageProgressDialog
import org.robolectric.shadows.ShadowToast
import start.AppTestBase
import stubs.Backend

/**
 * Route actions run from the signed-in app: each path, opened through the router with its parameters,
 * shows its page or dialog, returns its value or sends its request to the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RouteActionsTest : AppTestBase() {
    /**
     * Set once per test by signInAndStart. Tests that recreate the activity read the new instance
     * through started instead, because this field still points at the instance from before the
     * recreation.
     */
    private lateinit var activity: MainActivity

    @Before
    fun signInAndStart() {
        // Runs before every test, so each test begins with its own started, signed-in
        // MainActivity. The helpers below look for fragments in this activity's
        // supportFragmentManager.
        activity = startSignedIn()
    }

    /** Some actions enter a room (the user's own when none is named); it stays current in this JVM's app state until left. */
    @After
    fun leave() {
        // Runs after every test, failed ones included, so a room entered by one test is not
        // current when the next test starts.
        Router.navigate("/force/quit/room")
    }

    /**
     * Runs every task queued on the paused main looper, so posted fragment transactions, toasts
     * and callbacks take effect before the next check. The polling loops call it again on each
     * pass because background threads can post work later.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Whether [block] has the app GET [path] from the backend stand-in (answered as the stand-in answers it without a route). */
    private fun asks(path: String, block: () -> Unit): Boolean {
        // Set from the route handler, which may run off the main thread. The Boolean result comes
        // from waitFor polling this flag.
        var asked = false
        // The handler only sets the flag and then returns what the store holds for path, or a 404
        // status when the store has nothing, so the code under test carries on as it would without
        // the override.
        Backend.get(path) { asked = true; it.store().get(path) ?: Backend.status(404, 404, "no $path") }
        // The block runs only after the handler is installed, so a request sent during the
        // navigation call itself is still seen.
        block()
        // False when no GET to path arrived within waitFor's wait.
        return waitFor { asked }
    }

    /** What the RouterCallback [path] returns is completed with. */
    private fun answer(path: String, vararg params: Pair<String, Any?>): Any? {
        // A sentinel string that no callback result in these tests equals. It lets a callback that
        // completes with null or false be told apart from one that has not completed yet.
        var result: Any? = "none"
        (Router.navigate(path, *params) as RouterCallback<*>).then { result = it }
        // The waitFor result is ignored. On timeout answer returns the sentinel, and that fails
        // the caller's assertEquals.
        waitFor { result != "none" }
        return result
    }

    /**
     * Only the latest toast's text is compared, so a matching toast followed by another one is
     * missed. ShadowToast.reset() between calls stops one case's toast from satisfying the next.
     * Returns waitFor's Boolean for use in assertTrue.
     */
    private fun toasts(text: String, path: String, vararg params: Pair<String, Any?>) =
        Router.navigate(path, *params).let { waitFor { ShadowToast.getTextOfLatestToast() == text } }

    /** Whether [path] adds [page] to the activity within 6 s (some pages embed theirs once a request comes back). */
    private fun shows(page: String, path: String, vararg params: Pair<String, Any?>): Boolean {
        // Snapshot of the fragments already present. A page that was open before this navigation,
        // for example from an earlier assertShows in the same test, therefore does not count as
        // shown.
        val before = fragments(activity.supportFragmentManager).toSet()
        Router.navigate(path, *params)
        // The deadline is 6000 ms from now. The loop checks at least once, even when the
        // navigation itself took longer than that.
        val until = System.currentTimeMillis() + 6000
        while (true) {
            idle()
            // Compares class names, not instances, so page must be a fully qualified name such as
            // com.cydanix.pay.api.ui.pay.PayMethodFragment.
            val added = fragments(activity.supportFragmentManager).filter { it !in before }.map { it.javaClass.name }
            // Leaves on success or after the deadline. On timeout it returns the result of this
            // final check rather than a plain false, so a page that arrived on the last pass still
            // counts.
            if (page in added || System.currentTimeMillis() > until) return page in added
            // The short sleep gives background threads time to post their work before the next
            // idle.
            Thread.sleep(20)
        }
    }

    /** How many requests [path] of the backend received from [block] (the app sends them off the main thread). */
    private fun sends(path: String, block: () -> Unit): Int {
        // Counts only requests added after this snapshot, so requests from app start or from
        // earlier steps are excluded.
        val before = Backend.store().sent(path).size
        block()
        // Waits up to 3000 ms. The loop stops as soon as the count changes, so a second request
        // sent later is not waited for.
        val until = System.currentTimeMillis() + 3000
        while (Backend.store().sent(path).size == before && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            idle()
        }
        // 0 when nothing arrived before the deadline. Callers assert exactly 1, so both a missing
        // request and a duplicate that arrived in time fail the test.
        return Backend.store().sent(path).size - before
    }

    /**
     * The message names both the path and the page, so a failure shows which route did not open
     * which page.
     */
    private fun assertShows(page: String, path: String, vararg params: Pair<String, Any?>) =
        assertTrue("$path shows $page", shows(page, path, *params))

    /** [assertShows], then closes the dialog: the app's dialog queue shows the next one once the last is gone. */
    private fun assertShowsAndClose(page: String, path: String, vararg params: Pair<String, Any?>) {
        assertShows(page, path, *params)
        // Dismisses every added fragment of that class. The cast requires page to name a
        // DialogFragment subclass and throws otherwise. dismissAllowingStateLoss does not throw if
        // the activity state was already saved.
        fragments(activity.supportFragmentManager).filter { it.javaClass.name == page }.forEach { (it as DialogFragment).dismissAllowingStateLoss() }
        // Idles so the dismissal completes before the next dialog is expected.
        idle()
    }

    /** The member agrees to the privacy policy, as the app's privacy dialog reports it; the sign-in and pay SDKs start then. */
    private fun agreePrivacy() {
        // Only the wallet test calls this. Its WeChat and Alipay routes depend on the SDKs having
        // started.
        app.eventbus.EventBus.post(eventbus.PrivacyAgreedEvent())
        idle()
    }

    @Test
    fun mainActionsNavigateAndAnswerTheHomeState() {
        // The route returns true when it accepts the url. The setting page is then matched by
        // class-name suffix after idle.
        assertEquals(true, Router.navigate("/app/navigate", "url" to "/member/setting"))
        idle()
        assertTrue(fragments(activity.supportFragmentManager).any { it.javaClass.name.endsWith("MemberSettingFragment") })
        // These routes answer directly. Right after start, no big dialog is showing and the garden
        // tab is not current. For the tab index only the type is fixed, not the value.
        assertEquals(false, Router.navigate("/check/big_dialog/showing"))
        assertTrue(Router.navigate("/main/current_tab_index") is Int)
        assertEquals(false, Router.navigate("/is/current/jh_garden/tab"))
        assertShows("com.daltavia.feature.webview.ui.WebViewFragment", "/main/feedback_page/ignore_appeal")
    }

    @Test
    fun memberActionsFollowGreetAndOpenTheProfile() {
        // Following target 10002 must send exactly one request. The toast check after it waits for
        // the success text that follows the reply.
        assertEquals(1, sends("members/v1/relations/follow") { Router.navigate("/member/follow", "target_id" to "10002", "member_id" to "10002") })
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "关注成功" })
        assertEquals(1, sends("chats/v1/say_hi") { Router.navigate("/member/say_hi", "target_id" to "10002", "member_id" to "10002") })
        assertTrue(waitFor { fragments(activity.supportFragmentManager).any { it is com.cydanix.msg.msg_api.conversation.ConversationFragment } }) // the chat opens
        // Three different routes all lead to the same member info page for 10002.
        assertShows("com.cyrerex.member.fragment.JhMemberInfoFragment", "/member/info", "target_id" to "10002", "member_id" to "10002")
        assertShows("com.cyrerex.member.fragment.JhMemberInfoFragment", "/member/third_info", "target_id" to "10002", "member_id" to "10002")
        assertShows("com.cyrerex.member.fragment.JhMemberInfoFragment", "/member/moment_operation", "target_id" to "10002", "member_id" to "10002")
    }

    @Test
    fun settingFeedbackOpensTheWebPage() =
        assertShows("com.daltavia.feature.webview.ui.WebContentFragment", "/setting/feedback/page", "source" to "setting")

    /** With the feedback switch on, the page gets the member's nickname and avatar as posted fields, whole. */
    @Test
    fun settingFeedbackPostsTheNicknameAndAvatarWhole() {
        awaitQuiet() // the start's own config fetches are answered: none lands after the reload's
        // Edits the stored config JSON in place, and the edit is undone in finally. The !! fails
        // at once if the seed lacks this config path.
        val static = Backend.store().get("members/v1/config/static")!!.asJsonObject.getAsJsonObject("tt_ab_switch")
        static.add("ab_feed_back_switch", Backend.json("{\"is_switch_on_android\": true}"))
        try {
            // The reload makes the app fetch the edited config. The waitFor after it confirms that
            // the switch reached the live config before the page opens.
            cyvanex.ConfigManager.reload()
            assertTrue(waitFor { cyvanex.ConfigManager.getModuleConfigLive().get()?.tt_ab_switch?.ab_feed_back_switch?.is_switch_on_android == true })
            assertTrue(waitFor { app.session2.MemberSession.storage.getMember().id == "10001" }) // the start has loaded the member: an edit before it goes to a blank one
            // The nickname contains a space and an ampersand, and the avatar URL contains ? and &.
            // Both must therefore be URL-encoded in post_data to arrive as single fields.
            app.session2.MemberSession.storage.editMember { nickname = "晴 & 川"; avatar = "https://img/a.png?w=1&h=2" }
            assertShows("com.daltavia.feature.webview.ui.WebContentFragment", "/setting/feedback/page", "source" to "setting")
            val page = fragments(activity.supportFragmentManager).filterIsInstance<com.daltavia.feature.webview.ui.WebContentFragment>().last()
            // The leading ? lets Uri parse the form body as a query string. getQueryParameter
            // decodes each value, and a field cut at an unencoded & would not match the expected
            // text.
            val posted = Uri.parse("?" + page.post_data)
            assertEquals("晴 & 川", posted.getQueryParameter("nickname"))
            assertEquals("https://img/a.png?w=1&h=2", posted.getQueryParameter("avatar"))
        } finally {
            // Restored before the reload, so the reload fetches the seed without the switch.
            static.remove("ab_feed_back_switch")
            cyvanex.ConfigManager.reload() // back to the seed's config for the tests after
            // The switch must be gone from the live config before later tests run.
            assertTrue(waitFor { cyvanex.ConfigManager.getModuleConfigLive().get()?.tt_ab_switch?.ab_feed_back_switch == null })
        }
    }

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
        // The full and half help URLs are told apart by parts of their text. Only a substring is
        // checked, not the whole URL.
        assertTrue((Router.navigate("/keepsake/get_first_pay_help_url_full") as String).contains("chongjinbi"))
        assertTrue((Router.navigate("/keepsake/get_first_pay_help_url_half") as String).contains("showTopBar=0"))
        // Sending the keepsake gift applies for the relation with one request.
        assertEquals(1, sends("members/v1/intimacy_relation/apply") { Router.navigate("/send/keepsake/gift", "target_id" to "10002") })
    }

    @Test
    fun payActionsShowTheRoseDialogAndTheMethods() {
        assertShows("com.cydanix.pay.api.ui.rose.BuyRoseDialogFragment", "/pay/buy_rose_dialog")
        assertShows("com.cydanix.pay.api.ui.pay.PayMethodFragment", "/pay/pay_with_method")
    }

    @Test
    fun publishActionsPreviewTheRewardAndGiveTheGuideCallback() {
        // The reward guide check returns a callback object, not a Boolean, and only its type is
        // checked.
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
        // These two use assertShowsAndClose because they pass through the app's dialog queue. Left
        // open, they would hold back dialogs that later steps expect.
        assertShowsAndClose("com.cydanix.member.shitu.dialog.ShituEstablishSuccessDialog", "/shitu/establish/dialog", "mentor_type" to "invite")
        assertShowsAndClose("com.cydanix.member.shitu.dialog.ShituTaskDetailDialog", "/shitu/task/detail/dialog", "is_teacher" to true)
    }

    @Test
    fun theStudentApplyDialogKeepsItsMemberAndApplyIdWhenTheActivityIsRecreated() {
        // The member and the apply id are route parameters. After the recreation, the dialog's
        // text and the request it sends show whether both came back.
        assertShows("com.cydanix.member.shitu.dialog.ApplyBeYourStudentDialog", "/apply/be/your/student",
            "target_member" to Member().apply { id = "10002"; nickname = "Mei" }, "apply_id" to 7)
        started!!.recreate() // as a rotation does
        idle()
        // Looked up in the new activity from started. single fails if the recreation left no copy
        // or two copies of the dialog.
        val dialog = fragments(started!!.get().supportFragmentManager).single { it is com.cydanix.member.shitu.dialog.ApplyBeYourStudentDialog }
        val texts = views(dialog.requireView()).filterIsInstance<android.widget.TextView>()
        assertTrue(texts.any { it.text == "Mei 申请成为你的徒弟" })
        // Clicking the agree button sends one request.
        assertEquals(1, sends("v1/mentor/handle_application") { texts.single { it.text == "同意" }.performClick() })
        // The id sent must be the 7 given before the recreation, read back as a string.
        assertEquals("7", Backend.store().lastSent("v1/mentor/handle_application")!!.get("id").asString)
    }

    @Test
    fun theKeepsakeSwitchDialogKeepsItsKeepsakesAndItsConfirmWhenTheActivityIsRecreated() {
        val path = "members/v1/intimacy_relation/keepsakes"
        // Kept so the keepsakes seed can be put back in finally.
        val seed = Backend.store().get(path)
        // Two keepsakes: 301 is marked in use and 302 is not. The test switches to 302.
        Backend.store().put(path, """{"owned_gifts": [{"id": 301, "name": "同心锁", "extra": {"is_using": true}}, {"id": 302, "name": "友谊手链"}]}""")
        // A handler is installed for the switch request. The test checks only what the app sends
        // to it.
        Backend.post("member-asset/v1/switch_keepsake") { null }
        try {
            assertShows("com.cydanix.keepsake.KeepsakeFragment", "/keepsake/relation/bind", "member_id" to "10002")
            // A lambda rather than a value, so each call finds the fragment in whichever activity
            // started holds at that moment, before or after the recreation.
            val page = { fragments(started!!.get().supportFragmentManager).single { it is com.cydanix.keepsake.KeepsakeFragment } }
            assertTrue(waitFor { page().requireView().findViewWithTag<android.view.View>("switchKeepsakeNavButton") != null })
            awaitQuiet() // the page's keepsakes arrived
            // The button is looked up again after awaitQuiet, so the click reaches the button that
            // exists once the keepsakes have loaded.
            page().requireView().findViewWithTag<android.view.View>("switchKeepsakeNavButton").performClick()
            idle()
            started!!.recreate() // as a rotation does
            idle()
            // The switch dialog must be restored in the recreated activity, exactly once.
            val dialog = fragments(started!!.get().supportFragmentManager).single { it is com.cydanix.keepsake.dialog.SwitchKeepsakeDialog }
            // Selects the row by its text, which is the keepsake with id 302.
            clickRow(dialog.requireView(), "友谊手链")
            assertEquals(1, sends("member-asset/v1/switch_keepsake") {
                views(dialog.requireView()).filterIsInstance<android.widget.TextView>().single { it.text == "使用" }.performClick()
            })
            // The gift id sent must be 302, the row picked after the recreation, and not 301, the
            // keepsake already in use.
            assertEquals("302", Backend.store().lastSent("member-asset/v1/switch_keepsake")!!.get("gift_id").asString)
        } finally {
            // Runs even when an assertion fails, so later tests see the seeded keepsakes.
            Backend.store().put(path, seed)
        }
    }

    @Test
    fun thePayMethodPageKeepsItsProductWhenTheActivityIsRecreated() {
        // Both sku_count 60 and price "6" must show on the page after the recreation, together as
        // the text checked below.
        assertShows("com.cydanix.pay.api.ui.pay.PayMethodFragment", "/pay/pay_with_method", "product_id" to "p1", "price" to "6", "sku_count" to 60)
        started!!.recreate() // as a rotation does
        idle()
        val page = fragments(started!!.get().supportFragmentManager).single { it is com.cydanix.pay.api.ui.pay.PayMethodFragment }
        val texts = views(page.requireView()).filterIsInstance<android.widget.TextView>()
        assertTrue(texts.any { it.text == "60玫瑰  ¥6" })
        // The pay button opens the order dialog. single fails if none or several were added, and
        // productId must still be p1.
        texts.single { it.text == "立即支付" }.performClick()
        idle()
        val order = fragments(started!!.get().supportFragmentManager).filterIsInstance<com.cydanix.pay.api.ui.dialog.OrderPayDialogFragment>().single()
        assertEquals("p1", order.productId)
    }

    @Test
    fun webviewActionsGiveAndShowTheWebDialog() {
        // /get/web/dialog returns the dialog without showing it, while /show/web/dialog adds it to
        // the activity.
        assertTrue(Router.navigate("/get/web/dialog", "url" to "http://127.0.0.1/x") is com.daltavia.feature.webview.ui.WebViewDialogFragment)
        assertShows("com.daltavia.feature.webview.ui.WebViewDialogFragment", "/show/web/dialog", "url" to "http://127.0.0.1/x")
    }

    @Test
    fun aWebDialogKeepsItsPageAndItsBackWhenTheActivityIsRecreated() {
        (Router.navigate("/get/web/dialog", "url" to "http://127.0.0.1/x") as DialogFragment).show(activity.supportFragmentManager, "web")
        idle()
        started!!.recreate() // as a rotation does
        idle()
        // The restored dialog is found in the new activity. Its web page is a child fragment, so
        // it is looked up in the dialog's childFragmentManager.
        val dialog = fragments(started!!.get().supportFragmentManager).filterIsInstance<com.daltavia.feature.webview.ui.WebViewDialogFragment>().single()
        val page = fragments(dialog.childFragmentManager).filterIsInstance<com.daltavia.feature.webview.ui.WebContentFragment>().single()
        // A non-null parent means the page's view is attached inside the dialog's layout, not just
        // that the fragment came back.
        assertTrue("the page shows in the restored dialog", page.view?.parent != null)
        page.popBack {} // the page has no history: going back leaves it
        idle()
        // Going back from an empty history closes the dialog, so it is no longer added.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun mainActionsTagSwitchTabAndDropTheBanMask() {
        Router.navigate("/hs_apm/add_tag", "tag_name" to "t", "tag_value" to "v")
        // The tag name and value given to the route reach the analytics extras map unchanged.
        assertEquals("v", monitor.Analytics.getExtras()["t"])
        Router.navigate("/main/main_tab", "first_tab_index" to 1)
        idle()
        // The tab index route now answers the index set two lines above.
        assertEquals(1, Router.navigate("/main/current_tab_index"))
        // The ban mask is turned on directly, and the reset route must then hide it.
        overlay.OverlayController.setBanMask(true)
        Router.navigate("/reset/ignore/appeal")
        assertFalse(overlay.OverlayController.banMaskShowing)
    }

    @Test
    fun liveActionsAnswerTheStateOutsideARoom() {
        // Each pair is a path and the value it must return when no room is current. Every call
        // gets the same member, target and room parameters, and the path serves as the failure
        // message. The exact types matter: 0L, 0f and -1 must be equal to the boxed return, and an
        // Int 0 would not equal 0L.
        listOf(
            "/check/member/is_mic_open" to false, "/check/self/can_start_mesh_game" to false, "/check/self/has_bind_relation" to false,
            "/get/cp_game/id" to 0L, "/live/get_room_message_area_y" to 0f, "/get/mesh_game/role_on_system_room" to -1,
            "/friend/live/minimize" to false, "/get/dranolor/is_playing_game" to false, "/in/gameroom" to false, "/limit/grab" to false,
            "/in/specify_live_room" to false, "/in/game" to false, "/get/room_info/play_ttgame" to false, "/wedding/only" to false,
            "/moment/somebody/in/room" to false
        ).forEach { (path, value) -> assertEquals(path, value, Router.navigate(path, "member_id" to "10002", "target_id" to "10002", "room_id" to "5")) }
        // Role 4 is answered with the text 家族长.
        assertEquals("家族长", Router.navigate("/friend/live/get/family_role", "role" to 4))
        // joined is read without waiting, so requestJoin must call back before it returns. Outside
        // a room it reports 2.
        var joined = 0
        (Router.navigate("/live/join/mic") as livemic.MicJoinApi).requestJoin { joined = it }
        assertEquals(2, joined)
        // These two answer through a RouterCallback, with false and -1 when no room is current.
        assertEquals(false, answer("/live/gift/activity/send"))
        assertEquals(-1, answer("/upload/rtc/error_log"))
    }

    @Test
    fun liveActionsAskTheBackend() {
        // Shared parameter pairs. LiveParamsBean carries the target and the room for /join/target.
        val member = "member_id" to "10002"
        val live = "live_params" to LiveParamsBean().apply { target_id = "10002"; room_id = 5 }
        assertEquals(1, sends("member-asset/v1/groups/check") { Router.navigate("/query/join/family", "target_id" to "10002") })
        assertTrue(asks("member-asset/v1/sign_mic_activity/info") { Router.navigate("/on/mic/red_packet/get_reward/anim") })
        assertEquals(1, sends("members/v1/relations/follow") { Router.navigate("/live/follow_ta", "target_id" to "10002") })
        // The waitFor runs its full period, and the test passes only if no toast starting with the
        // text of a NumberFormatException message appears, which would mean the reply could not be
        // read.
        assertFalse("the follow reply is read", waitFor { ShadowToast.getTextOfLatestToast().orEmpty().startsWith("For input") })
        assertTrue(asks("member-asset/v1/sign_mic_activity/info") { Router.navigate("/notify/refresh/red_package_amount") })
        app.dranolor.RedPacketManager.setCheckIntervalMs(0) // the home page may have checked a moment ago
        assertTrue(asks("member-asset/v1/sign_mic_activity/info") { Router.navigate("/on/mic/red_packet/check_show") })
        // Four join routes, each given the target under a different parameter name, all look up
        // the member's info first.
        assertTrue(asks("members/v1/siminfo") { Router.navigate("/live/room", "target_id" to "10002") })
        assertTrue(asks("members/v1/siminfo") { Router.navigate("/join/friend_live_or_random", member) })
        assertTrue(asks("members/v1/siminfo") { Router.navigate("/join/friend_live", "id" to "10002") })
        assertTrue(asks("members/v1/siminfo") { Router.navigate("/join/target", live) })
        assertTrue(asks("v1/room/multi_recom_new") { Router.navigate("/live/match") })
        // With an award mark served, the red packet route opens the progress dialog. The store
        // entry is replaced right after the request is seen.
        Backend.store().put("members/v1/award_mark", """{"carry_award": {"total_mins": 30}}""")
        assertTrue(asks("members/v1/award_mark") { Router.navigate("/friend_live/show_red_packet_dialog", "id" to "10002") })
        Backend.store().put("members/v1/award_mark", com.google.gson.JsonNull.INSTANCE)
        // the progress dialog's window has a width for its lines (it opened 88 px wide, a character a line)
        assertTrue(waitFor { fragments(activity.supportFragmentManager).any { it is PublicLiveMaleRedPackageProgressDialog && (it.dialog?.window?.decorView?.width ?: 0) >= 300 } })
    }

    @Test
    fun liveActionsShowTheirPagesAndDialogs() {
        // One URL reused throughout. The confession card routes take it as jump_url instead of
        // url.
        val url = "url" to "http://127.0.0.1/x"
        val member = "target_member" to Member().apply { id = "10002" }
        // Two different routes open the same create-room dialog.
        assertShows("com.cydanix.dranolor.dranolor_api.dialog.PublicLiveCreateRoomDialog", "/live/create")
        assertShows("com.cydanix.dranolor.dranolor_api.dialog.PublicLiveCreateRoomDialog", "/live/match/by_type")
        assertShows("com.cydanix.dranolor.dranolor_api.match.FindCpMatchingFragment", "/find/cp/match")
        assertShows("com.cydanix.dranolor.dranolor_api.fishing.dialog.RankRewardArrivedDialog", "/debug/rank_reward_arrived")
        assertShows("com.cydanix.member.common.dialog.JhWealthLevelUpgradeDialog", "/debug/wealth_lv_up")
        assertShows("com.daltavia.feature.webview.ui.WebViewDialogFragment", "/open/app/webview_dialog", url)
        assertShows("com.daltavia.feature.webview.ui.WebViewDialogFragment", "/receive/confession_card_dialog", "jump_url" to url.second)
        assertShows("com.daltavia.feature.webview.ui.WebViewDialogFragment", "/send/confession_card_dialog", "jump_url" to url.second)
        assertShows("com.daltavia.feature.webview.ui.WebViewFragment", "/open/dialog/cp/cat", "target_id" to "10001", "peer_id" to "10002")
        assertShows("com.daltavia.feature.webview.ui.WebViewFragment", "/open/dialog/cp/space/native", "target_id" to "10002", "member_id" to "10001")
        assertShows("com.cyrerex.member.fragment.JhMemberInfoFragment", "/open/member/gameinfo_dialog", "target_id" to "10002")
        assertShows("com.cyrerex.member.fragment.JhMemberInfoFragment", "/dranolor/league/goto_confession_detail", "target" to "10002")
        assertShows("com.daltavia.core.uikit.component.UiKitTextHintDialogFragment", "/bind/cp/dialog", member)
        assertShows("com.cydanix.dranolor.dranolor_api.dialog.PublicLiveAddPlaymateDialog", "/bind/playmate/dialog", member)
        assertShows("com.cydanix.feature.echo.echo_api.ui.dialog.StartMatchGameFullScreenDialog", "/game/match/dialog")
        assertShows("com.daltavia.core.uikit.component.UiKitCommonDialogFragment", "/league/pk/non_punish_dialog")
        assertShows("com.cydanix.dranolor.dranolor_api.dialog.NoviceRedPackageWithdrawDialog", "/show/notice/withdraw_dialog")
        assertShows("com.daltavia.core.uikit.component.UiKitCommonDialogFragment", "/wedding/book/dialog", "bridegroom_uid" to "10001", "bride_uid" to "10002")
        // This dialog is not a fragment, so it is checked through ShadowDialog's latest dialog,
        // and it must already be showing when navigate returns, with no idle in between.
        Router.navigate("/live/input_pwd_dialog", "live_params" to LiveParamsBean())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun memberActionsOpenTheChatAndAskTheBackend() {
        assertShows("com.cydanix.msg.msg_api.conversation.ConversationFragment", "/member/goto_chat", "member_id" to "10002")
        assertShows("com.daltavia.business.gift.view.panel.panel.GiftChatPanel", "/moment/send_gift", "member_id" to "10002")
        // Entering a member's room fetches the member's info first, while the random variant asks
        // for a recommended room instead.
        assertTrue(asks("members/v1/siminfo") { Router.navigate("/member/goto_live_room", "member_id" to "10002") })
        assertTrue(asks("v1/garden/rec_room") { Router.navigate("/member/goto_live_room_random", "member_id" to "10002") })
        assertTrue(asks("member-asset/v1/title_list") { Router.navigate("/member/dialog/show_member_title_dialog", "member_id" to "10002") })
        assertTrue(asks("v1/mentor/get_apply_status") { Router.navigate("/shitu/wait/dialog") })
        assertShows("altenia.ui.CreateAlteNiaFragment", "/create/interest/card")
    }

    @Test
    fun momentActionsAnswerAndOpenTheirPages() {
        Router.navigate("/member/jump_to_close_friend_tab")
        idle()
        // The close friend tab is at index 3.
        assertEquals(3, Router.navigate("/main/current_tab_index"))
        assertEquals(true, Router.navigate("/moment/check/system_daily"))
        assertEquals(false, Router.navigate("/moment/check/emoji_interact"))
        assertTrue(Router.navigate("/moment/image", "target_id" to "10002") is moment.MomentImagesProvider)
        // These routes return Class objects, not instances, and equality with ::class.java checks
        // the exact class.
        assertEquals(com.daltavia.business.moment.ui.fragment.MomentCommentFragment::class.java, Router.navigate("/moment/fragment/comment"))
        assertEquals(com.daltavia.business.moment.ui.fragment.MemberDetailFragment::class.java, Router.navigate("/moment/fragment/member"))
        assertEquals(com.daltavia.business.moment.ui.fragment.RecommendMomentFragment::class.java, Router.navigate("/moment/fragment/recommend"))
        assertShows("com.daltavia.business.moment.gamemall.GameRoomFragment", "/game_hall/main_page")
        assertShows("com.daltavia.business.moment.publish.ui.publish.PublishMomentFragment", "/moment/publish/from_tab")
        assertShows("com.daltavia.business.moment.ui.fragment.MomentDetailFragment", "/moment/widget/friend_comment", "moment_id" to "1")
        // Both the daily task dialog and the close-friend guide check fetch their data before
        // showing anything.
        assertTrue(asks("member-asset/v1/active_task_info") { Router.navigate("/moment/daily_task/dialog") })
        assertTrue(asks("members/v1/friends") { Router.navigate("/publish/check/add_close_guide") })
    }

    @Test
    fun echoActionsOpenTheGardenAndAskForRooms() {
        assertShows("com.cyrerex.fragment.garden.CyrerexGardenFullScreenGameFragment", "/cyrerex/garden/game", "member_id" to "10002")
        assertShows("com.cyrerex.fragment.garden.CyrerexGardenDialogFragment", "/cyrerex/garden/dialog", "member_id" to "10002")
        // The jump route picks its target by the event parameter. game_hall leads to the game room
        // page.
        assertShows("com.daltavia.business.moment.gamemall.GameRoomFragment", "/cyrerex/jump", "event" to "game_hall")
        assertTrue(asks("v1/garden/rec_room") { Router.navigate("/cyrerex/jump/enter_room_on_mic") })
        assertTrue(asks("v1/garden/rec_room") { Router.navigate("/cyrerex/jump/enter_room_open_gift") })
        assertTrue(asks("live/v1/jh_fishing/recommend_room") { Router.navigate("/cyrerex/fishing/recommend") })
        assertTrue(asks("live/v1/jh_fishing/recommend_room") { Router.navigate("/echo/goto/cyrerex/fishing_recommend_room") })
        assertShows("com.cydanix.feature.echo.echo_api.ui.dialog.StartMatchGameFullScreenDialog", "/echo/goto/game/match", "game_ty" to 1)
        assertTrue(asks("member-asset/v1/active_task_info") { Router.navigate("/cyrerex/family/task/sign_dialog") })
        assertTrue(asks("member-asset/v1/active_task_info") { Router.navigate("/cyrerex/family/task/sign_mine_auto") })
        assertShows("com.quararo.game.game_redpackage.ui.dialog.InviteNewShareDialog", "/game/package/invite_share")
        assertShows("com.daltavia.feature.webview.ui.WebViewFragment", "/game/package/goto_invite")
        // The route adds the fragment whose class name it is given.
        assertShows("com.cydanix.test.TestFragment", "/start/fragment", "class_name" to "com.cydanix.test.TestFragment")
        assertTrue(asks("versions/v1/latest") { Router.navigate("/app/update/check") })
    }

    @Test
    fun keepsakeChatAndPayActionsFetchAndShow() {
        assertTrue(asks("members/v1/intimacy_relation/relation_members_new") { Router.navigate("/relation/expend") })
        assertTrue(asks("v1/activity/asset_activity") { Router.navigate("/keepsake/get/cached_cp_gift_package") })
        assertTrue(asks("v1/activity/asset_activity") { Router.navigate("/keepsake/get/cached_one_yuan_gift") })
        assertTrue(asks("v1/activity/asset_activity") { Router.navigate("/keepsake/one_yuan_gift_dialog") })
        // The first-paid status callback completes with null, which answer tells apart from its
        // sentinel.
        assertEquals(null, answer("/keepsake/get/first_paid_status"))
        assertTrue(toasts("活动已经结束啦～", "/keepsake/cp_gift_package_gift_dialog", "from" to "click"))
        assertShows("com.daltavia.feature.webview.ui.WebViewFragment", "/open/webview/close_friend", "target_id" to "10002", "member_id" to "10001")
        assertShows("com.daltavia.feature.webview.ui.WebViewFragment", "/open/dialog/cp/space", "target_id" to "10002", "member_id" to "10001")
        assertTrue(asks("member-asset/v1/couple_achieve/check") { Router.navigate("/chat/check/love_notice") })
        assertTrue(asks("members/v1/award_mark") { Router.navigate("/chat/integral/show_rule") })
        assertTrue(toasts("还没有CP哦", "/chat/send_miss_you"))
        // Entering the CP house with id 5 sends one join request.
        assertEquals(1, sends("v1/room_intimate/join_room") { Router.navigate("/cp_house/enter", "cp_house" to com.cydanix.msg.msg_common.bean.CPHouse(id = "5")) })
        val pay = com.cydanix.core.common.data.pay.CommonPayInfo().apply { pays = listOf("alipay"); price = "6"; product_id = "p1" }
        // The pay info carries one method, a price and a product id, and the route opens the
        // method page with it.
        assertShows("com.cydanix.pay.api.ui.pay.PayMethodFragment", "/pay/create", "pay_info" to pay)
    }

    @Test
    fun debugActionsShowTheRareFishFloatAndTheMicRewardTip() {
        Router.navigate("/debug/jh_fishing_rare_float")
        idle()
        // The rare float view is added as a direct child of the activity's container, not as a
        // fragment, so it is searched among the container's children.
        val container = activity.findViewById<ViewGroup>(com.mltech.cyrerex.R.id.main_activity_container)
        assertTrue((0 until container.childCount).any { container.getChildAt(it) is com.cydanix.dranolor.dranolor_api.fishing.view.JhFishingRareFloatView })
        assertShowsAndClose("com.cydanix.dranolor.dranolor_api.dialog.tips.MicRewardTopTipDialog", "/debug/mic_reward_top_tip")
    }

    @Test
    fun authAndTeenActionsShowTheirDialogs() {
        assertShows("com.daltavia.feature.auth.ui.IdentityAuthDialog", "/game/auth/only", "scene" to "game")
        assertShows("com.daltavia.feature.auth.ui.GotoAuthTipDialog", "/new/auth/dialog", "error" to "")
        assertShows("com.daltavia.feature.auth.ui.AuthEntryPointFragment", "/moment/goto/phone_auth")
        assertShowsAndClose("com.cydanix.member.setting.dialog.TeenRemindDialog", "/show/young/remind/dialog")
        assertShowsAndClose("com.cydanix.keepsake.dialog.cpgift.OneYuanGiftSuccessDialog", "/keepsake/one_yuan_gift_success_dialog", "scene" to "chat")
        // Passes image_urls as an ArrayList. The last test passes a plain List to the same route.
        assertShows("com.daltavia.core.uikit.component.UiKitMediaPreviewFragment", "/big/picture", "image_urls" to arrayListOf("http://127.0.0.1/a.png"))
    }

    @Test
    fun firstChargeDialogsOpenOnlyInTheLumoBuild() {
        val guide = "com.cydanix.keepsake.dialog.FirstChargeGuideDialog"
        // Outside asLumo the guide must not appear. shows waits the full 6 s before it returns
        // false.
        assertFalse(shows(guide, "/keepsake/first_charge_guide_dialog"))
        asLumo {
            assertShows(guide, "/keepsake/first_charge_guide_dialog", "scene" to "chat")
            assertShowsAndClose("com.cydanix.keepsake.dialog.FirstChargeSuccessDialog", "/keepsake/first_charge_success_dialog", "bg_url" to "http://127.0.0.1/bg.png")
        }
    }

    @Test
    fun walletActionsNeedTheSignInSdksAndTheBalance() {
        // Agreeing starts the SDKs, which the WeChat and Alipay routes below need before they can
        // answer.
        agreePrivacy()
        assertTrue(toasts("请先安装微信", "/login/wechat/bind"))
        // Reset so that the second route's identical toast is not satisfied by the toast from the
        // first.
        ShadowToast.reset()
        assertTrue(toasts("请先安装微信", "/login/wechat/wx_auth"))
        assertTrue(toasts("请升级微信版本", "/confirm/wechat/pay", "query" to "q"))
        assertEquals(1, sends("auth/v1/alipay/sign_info") { Router.navigate("/login/alipay/bind") })
        // Withdrawing to Alipay asks for the same sign info as binding Alipay.
        assertEquals(1, sends("auth/v1/alipay/sign_info") { Router.navigate("/real/goto/withdraw", "with_draw_money" to 10L, "with_draw_type" to "alipay") })
        assertEquals(null, answer("/wallet/check_first"))
        // Balance 50 and one exchange option at 30 points.
        Backend.store().put("member-asset/v1/wallet/info", "{\"balance\":50,\"score_to_balance\":[{\"score\":30,\"first_time\":true}]}")
        // 100 points is refused: the callback completes with false and the latest toast gives the
        // reason. 30 points, the listed option, sends one exchange request.
        assertEquals(false, answer("/points/to/cash", "points" to 100L))
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast())
        assertEquals(1, sends("member-asset/v1/groups/score_exchange") { Router.navigate("/points/to/cash", "points" to 30L) })
    }

    @Test
    fun pointsToCashWithoutPointsAnswersFalse() {
        // Without a points parameter the callback still completes, with false.
        assertEquals(false, answer("/points/to/cash"))
    }

    @Test
    fun publishActionsReportTheClipboardInviteAndGuideTheWidgetOnce() {
        // The permission flag must be set before the route reads the clipboard.
        prefs.PrefsHolder.getInstance().put("is_agree_clipboard_permission", true)
        (activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("", "来 tt10002abc"))
        assertEquals(1, sends("members/v1/outer/report") { Router.navigate("/publish/check/has_close_friend") })
        // The invite code sent is cut from the clip text, without the leading 来 and space.
        assertEquals("tt10002abc", Backend.store().lastSent("members/v1/outer/report").get("invite_code").asString)
        // The active config is edited in place and reset in finally. Enabling the widget config
        // lets the guide show.
        val config = cyvanex.ConfigManager.activeConfig.get()
        config.tt_widget_config = mapOf("enable" to true)
        try {
            val guide = "com.daltavia.business.moment.publish.ui.publish.dialog.WidgetGuideBottomDialogFragment"
            assertTrue(shows(guide, "/publish/show/widget_guide"))
            // The second call must not show the guide again, so it is shown once only.
            assertFalse(shows(guide, "/publish/show/widget_guide"))
        } finally {
            config.tt_widget_config = null
        }
    }

    /** The device's media store, for what the app saves to the gallery: each insert gets a file. */
    class Gallery : ContentProvider() {
        /**
         * A file's index in this list is the last path segment of the URI that insert returned for
         * it.
         */
        val files = ArrayList<java.io.File>()
        override fun onCreate() = true
        /**
         * For example, the first insert appends 0 to the given URI and adds one temp file, and the
         * second appends 1.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri =
            uri.buildUpon().appendPath("${files.size}").build().also { files += java.io.File.createTempFile("media", null) }
        /**
         * Opens the file at the index named by the URI's last segment. A URI that insert did not
         * return throws here.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(files[uri.lastPathSegment!!.toInt()], ParcelFileDescriptor.parseMode(mode))
        /**
         * Queries return null, and deletes and updates change nothing. The save only needs insert
         * and openFile.
         */
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun momentSaveToAlbumCopiesTheFileIntoTheGallery() {
        // A missing file returns false even before any gallery exists.
        assertEquals(false, Router.navigate("/moment/save/album", "file_path" to "/no/such.png"))
        // Registers Gallery under MediaStore.AUTHORITY, so the app's content resolver calls to the
        // media store reach it.
        val gallery = org.robolectric.Robolectric.buildContentProvider(Gallery::class.java).create(MediaStore.AUTHORITY).get()
        val file = java.io.File.createTempFile("album", ".png").apply { writeBytes(byteArrayOf(7, 8)) }
        // The bytes 7 and 8 must reach the one file the gallery created, and a toast must confirm
        // the save.
        assertEquals(true, Router.navigate("/moment/save/album", "file_path" to file.path))
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf<Byte>(7, 8), gallery.files.single().readBytes().toList())
    }

    @Test
    fun cpTimeLimitIsShownToAMaleMemberWithACp() {
        assertTrue(waitFor { app.session2.MemberSession.storage.member.member_id == "10001" }) // the start loads the member
        // Kept so the seeded member can be restored in finally.
        val seed = Backend.store().member("10001")
        // a male member with a CP, as the stand-in serves him
        Backend.store().putMember(seed.deepCopy().apply { addProperty("sex", 0); add("cp", Backend.json("{\"member\":{\"id\":\"10002\"}}")) })
        try {
            // the app's own reload takes it, after any reload the start left in flight
            var loaded = false
            // loaded confirms that this reload finished. The CP check confirms that its result is
            // the edited member and not the result of an older reload.
            app.session2.MemberSession.instance.loadMember { loaded = true }
            assertTrue(waitFor { loaded && app.session2.MemberSession.member.cp?.member?.id == "10002" })
            // With can_cancel_without_gift_at set in the cancel-limit reply, the remove-CP-time
            // route opens its hint dialog.
            Backend.store().put("members/v1/intimacy_relation/cancel_limit", "{\"can_cancel_without_gift_at\":1700000000}")
            assertShows("com.daltavia.core.uikit.component.UiKitTextHintDialogFragment", "/show/remove/cp/time")
        } finally {
            // Runs even when an assertion fails, so later tests get the seeded member back.
            Backend.store().putMember(seed)
        }
    }

    @Test
    fun aPictureFromTheRoomChatOpensInThePreviewAndAQrCodeKeepsChineseText() {
        // the room chat hands the picture on as listOf(url); the preview reads an ArrayList
        assertShows("com.daltavia.core.uikit.component.UiKitMediaPreviewFragment", "/big/picture", "image_urls" to listOf("http://127.0.0.1/a.png"))
        // imgList must equal the list that was passed, so the List parameter was accepted and
        // read.
        assertEquals(listOf("http://127.0.0.1/a.png"), fragments(activity.supportFragmentManager).filterIsInstance<com.daltavia.core.uikit.component.UiKitMediaPreviewFragment>().last().imgList)
        assertShows("com.daltavia.core.uikit.qrcode.ui.UikitQRCodeScanFragment", "/uikit/qrcode/scan", "qrcode" to "扫码加我好友")
        val page = fragments(activity.supportFragmentManager).last { it.javaClass.simpleName == "UikitQRCodeScanFragment" }
        // The page's only ImageView holds the code as a BitmapDrawable. Decoding it must give back
        // the Chinese text unchanged.
        val code = (views(page.requireView()).filterIsInstance<android.widget.ImageView>().single().drawable as android.graphics.drawable.BitmapDrawable).bitmap
        assertEquals("扫码加我好友", barcode.QrEncoder.decode(code))
    }
}
