/*
 * Drives the signed-in app through member pages, opened by route or by tapping shown text, and
 * checks both the views and what Backend's store holds afterwards. The helpers page, shownText and
 * tap find the newest live fragment of a type and visible text in the activity or in its showing
 * dialogs. The tests build on them: meisProfile opens member 10002, turnTeenModeOn walks from the
 * settings to the password page, mineTab opens the fifth home tab, and myWallet with confirmAmount
 * drives the wallet. Tests that seed data write to Backend's store before startSignedIn. After
 * each test, backToTheSeed stops the teen-mode timer, resets the Rx scheduler hooks and resets
 * Backend, so changes do not carry into the next test.
 */
package jobs

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.model.TeenModeManager
import app.session2.MemberSession
import com.cydanix.MainActivity
import com.cydanix.member.common.view.MoreCommonItem
import com.cydanix.feature.member.member_wallet.fragment.MyWallet2Fragment
import com.cydanix.member.edit.fragment.EditProfileFragment
import com.cydanix.member.setting.test.TestDomainActivity
import com.cyrerex.member.fragment.JhMemberMineFragment
import com.cyrerex.fragment.garden.CyrerexGardenDialogFragment
import com.daltavia.business.moment.ui.fragment.MemberInviteFriendFragment
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar
import com.daltavia.feature.webview.ui.WebViewFragment
import com.cydanix.member.common.view.MoreCommonSwitchItem
import com.cydanix.member.edit.viewmodel.EditInfoViewModel
import com.cydanix.member.info.frament.MemberInfoFragment
import com.cydanix.member.setting.fragment.DevBrowserFragment
import com.cydanix.member.setting.fragment.MemberSettingFragment
import com.cydanix.member.setting.fragment.greet.GreetSettingFragment
import com.cydanix.member.setting.fragment.teen.TeenModelCurfewLimitFragment
import com.cydanix.member.setting.fragment.teen.TeenModelFortyLimitFragment
import com.cydanix.member.setting.fragment.teen.TeenModelPasswordFragment
import com.cydanix.member.visitors.fragment.RecentVisitorsFragment
import com.cydanix.test.TestFragment
import com.cyrerex.member.fragment.JhHonorTitleFragment
import com.cyrerex.member.fragment.JhMemberInfoFragment
import com.cyrerex.member.fragment.JhMemberOtherInfoCardFragment
import com.mltech.cyrerex.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.io.File
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import com.cyrerex.member.fragment.JhMyMomentFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import router.Router
import start.AppTestBase
import stubs.Backend
import java.time.ZonedDateTime
import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The members' jobs from the signed-in app: a member's profile and what its buttons and menu do (follow,
 * unfollow, block), the settings' teen mode and greeting switch, the recent visitors, the invite share, the
 * honour titles and my moments, each against the backend stand-in's store.
 */
@RunWith(RobolectricTestRunner::class)
class MembersJobsTest : AppTestBase() {
    /**
     * Set by each test through startSignedIn or mineTab; every helper that reads views or
     * fragments goes through it, so it must be set before they run.
     */
    private lateinit var activity: MainActivity

    /**
     * Runs after every test, passed or failed, so the teen-mode timer and any replaced Rx
     * schedulers do not carry over, and Backend is reset for the next start.
     */
    @After
    fun backToTheSeed() {
        TeenModeManager.stopTimer()
        RxJavaPlugins.reset()
        Backend.reset()
    }

    /**
     * Takes the last fragment of type T, in the order fragments returns them, that still has a
     * view, so a page already popped or not yet created gives null and a page opened twice gives
     * the newer one.
     */
    private inline fun <reified T : Fragment> page(): T? =
        fragments(activity.supportFragmentManager).lastOrNull { it is T && it.view != null } as T?

    /** The shown view with [text], in the activity or a dialog over it. */
    private fun shownText(text: String): View? =
        (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
            .flatMap { views(it) }.lastOrNull { it is TextView && it.text.toString() == text && it.isShown }

    /** Taps the shown [text] (or the row holding it that takes the tap). */
    private fun tap(text: String) {
        // Fails with the message "shows <text>" if the text never appears, instead of failing
        // later on a null below.
        assertTrue("shows $text", waitFor { shownText(text) != null })
        // Walks from the matched view up through its parents to the first one with a click
        // listener, so text inside a clickable row taps the row; if there is no such ancestor,
        // first throws.
        generateSequence(shownText(text)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    private fun View.byId(id: Int): View = findViewById(id)

    /**
     * True only when _follows maps from to an object holding the key to; a missing store entry or
     * a missing from gives false through the null chain.
     */
    private fun follows(from: String, to: String) =
        Backend.store().get("members/v1/_follows")?.asJsonObject?.getAsJsonObject(from)?.has(to) == true

    /** Mei's profile, once it shows her. */
    private fun meisProfile(): JhMemberInfoFragment {
        Router.navigate("/member/info_jh", "id" to "10002")
        // Waits for the nickname rather than for the fragment, so the returned page already has
        // its data bound.
        assertTrue(waitFor { page<JhMemberInfoFragment>()?.mBinding?.tvNickname?.text?.toString() == "Mei" })
        return page()!!
    }

    @Test
    fun aMemberReplyArrivingAfterSignOutDoesNotSignTheMemberInAgain() {
        activity = startSignedIn()
        val asked = CountDownLatch(1)
        val answer = CountDownLatch(1)
        // Replaces the info handler: the request for 10001 signals asked and then holds its reply
        // for up to three seconds until the test releases answer; any id still gets its member, or
        // me.
        Backend.get("members/v1/info") {
            if (it.get("member_id") == "10001") asked.countDown().also { answer.await(3, TimeUnit.SECONDS) }
            it.store().member(it.get("member_id")) ?: it.store().me()
        }
        var done = false
        MemberSession.instance.loadMember { done = true }
        // The request is now in flight and held, so the sign-out below happens before the reply
        // arrives.
        assertTrue(asked.await(3, TimeUnit.SECONDS))
        MemberSession.clearSession() // signed out while the member's reply is on its way
        answer.countDown()
        // loadMember's callback still runs for the late reply; the check is that this reply leaves
        // the session signed out.
        assertTrue(waitFor { done })
        assertFalse(MemberSession.isLoggedIn())
    }

    @Test
    fun theProfileShowsTheMemberFromTheStandIn() {
        activity = startSignedIn()
        val b = meisProfile().mBinding!!
        assertTrue(box(b.avatarView).height() > 0 && box(b.tvNickname).left >= box(b.avatarView).right) // the nickname beside the avatar
        assertFalse(listOf(b.ivBack, b.ivMore).any { android.graphics.Rect.intersects(box(it), box(b.tvNickname)) }) // and under no icon
        // The older profile route reads the same member.
        Router.navigate("/member/info_old", "id" to "10002")
        assertTrue(waitFor { page<MemberInfoFragment>()?.mBinding?.tvNickname?.text?.toString() == "Mei" })
    }

    @Test
    fun aProfilesFamilyCardShowsTheFamilysMemberCountAndTheMembersRole() {
        // Adds Lin, with family_manage_role 8, to family 20000's member list and ties that family
        // to me before the app starts, so the first load already sees both.
        Backend.store().get("live/v1/family").asJsonObject.getAsJsonObject("20000").getAsJsonArray("member_list")
            .add(Backend.json("""{"id": "10001", "nickname": "Lin", "family_manage_role": 8}"""))
        Backend.store().me().add("family", Backend.json("""{"id": 20000, "title_theme": "Mei's family"}"""))
        activity = startSignedIn()
        // Both profiles read the same family, so each card expects the member count 2 with Lin
        // added, together with its own member's role text.
        for ((id, role) in listOf("10002" to "家族长", "10001" to "成员")) { // the leader Mei, the member Lin
            Router.navigate("/member/info_jh", "id" to id)
            assertTrue(role, waitFor { page<JhMemberOtherInfoCardFragment>()?.mBinding?.run { tvFamilyRole.text == role && tvFamilyMemberCount.text == "2" } == true })
        }
    }

    @Test
    fun followingAndUnfollowingFromTheProfileChangeTheStoreAndTheButton() {
        activity = startSignedIn()
        val profile = meisProfile()
        val binding = profile.mBinding!!
        // The follow button must show its unfollowed label before the tap, so the tap starts from
        // a known state.
        assertTrue(waitFor { binding.layoutFollow.isShown && binding.tvFollow.text.toString() == "关注" })
        binding.layoutFollow.performClick()
        // Following writes _follows[10001][10002] and hides the button, and the label changes to
        // 已关注.
        assertTrue(waitFor { follows("10001", "10002") && !binding.layoutFollow.isShown })
        assertEquals("已关注", binding.tvFollow.text.toString())

        // Unfollowing goes through the more menu; it removes the store entry and shows the button
        // again.
        binding.ivMore.performClick()
        tap("取消关注")
        assertTrue(waitFor { !follows("10001", "10002") && binding.layoutFollow.isShown })
        assertEquals("关注", binding.tvFollow.text.toString())
    }

    @Test
    fun aCloseFriendApplicationFromAMutualFollowersProfileIsKeptAndReadBack() {
        // Seeds follows in both directions so the two members are mutual followers, which is the
        // case this test covers.
        Backend.store().put("members/v1/_follows", """{"10001":{"10002":true},"10002":{"10001":true}}""")
        activity = startSignedIn()
        val binding = meisProfile().mBinding!!
        assertTrue(waitFor { binding.layoutApplyFriend.isShown && binding.tvApplyFriend.text.toString() == "申请密友" })
        binding.layoutApplyFriend.performClick()
        assertTrue(waitFor { binding.tvApplyFriend.text.toString() == "已申请" })
        // Each stored application is read as its from and target_id pair; exactly one, from 10001
        // to 10002, is expected.
        val applies = Backend.store().get("members/v1/friends/_applies").asJsonArray.map { it.asJsonObject.let { a -> a["from"].asString to a["target_id"].asString } }
        assertEquals(listOf("10001" to "10002"), applies)
        Router.navigate("/member/info_jh", "id" to "10002") // opened again: the application is read back
        // The identity check on the binding skips the first page, so the label must come from the
        // newly opened page reading the application back.
        assertTrue(waitFor { page<JhMemberInfoFragment>()?.takeIf { it.mBinding !== binding }?.mBinding?.tvApplyFriend?.text?.toString() == "已申请" })
    }

    @Test
    fun anAvatarAndNicknameEditedOnTheProfileEditorAreReadBackAsTheMembers() {
        activity = startSignedIn()
        Router.navigate("/member/edit")
        assertTrue(waitFor { page<EditProfileFragment>() != null })
        val editor = views(page<EditProfileFragment>()!!.requireView())
        // The first ImageView on the editor starts an activity for a result, and the next line
        // answers it with a 16-byte file's URI.
        editor.first { it is ImageView }.performClick()
        val png = File.createTempFile("avatar", ".png").apply { writeBytes(ByteArray(16)) }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        // Asking the provider with the page as owner returns the view model the page holds, so its
        // avatarUrl shows the upload's result.
        val model = androidx.lifecycle.ViewModelProvider(page<EditProfileFragment>()!!)[EditInfoViewModel::class.java]
        assertTrue(waitFor { model.avatarUrl.value?.contains("/files/avatar_10001_1") == true }) // the uploaded file's URL
        // The first EditText on the editor is taken as the nickname field.
        editor.filterIsInstance<EditText>().first().setText("Linlin")
        tap("保存")
        // Saving updates the session's member, which must carry both the new nickname and the
        // uploaded avatar URL.
        assertTrue(waitFor { MemberSession.getInstance().getMember().nickname == "Linlin" })
        assertTrue(MemberSession.getInstance().getMember().avatar!!.contains("/files/avatar_10001_1"))
    }

    @Test
    fun blockingFromTheProfileMenuIsStored() {
        activity = startSignedIn()
        val profile = meisProfile()
        assertTrue(waitFor { profile.mMemberRelation != null }) // the menu offers 拉黑 once the relation is back
        profile.mBinding!!.ivMore.performClick()
        tap("拉黑")
        tap("确定")
        // Blocking writes _blocks[10001][10002]; the menu entry and the confirm button are both
        // found through shownText, which also searches dialogs.
        assertTrue(waitFor { Backend.store().get("members/v1/_blocks")?.asJsonObject?.getAsJsonObject("10001")?.has("10002") == true })
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "已添加到黑名单" })
    }

    /** From the settings to the teen mode password page, which turns teen mode on with [password]. */
    private fun turnTeenModeOn(password: String) {
        Router.navigate("/member/setting")
        assertTrue(waitFor { page<MemberSettingFragment>() != null })
        // The settings row with id more_common_item_19 leads to the page holding the 开启青少年模式 text.
        page<MemberSettingFragment>()!!.requireView().byId(R.id.more_common_item_19).performClick()
        tap("开启青少年模式")
        assertTrue(waitFor { page<TeenModelPasswordFragment>() != null })
        val passwordPage = page<TeenModelPasswordFragment>()!!.requireView()
        (passwordPage.byId(R.id.et_password) as EditText).setText(password)
        // Done once the session's member reports is_young; callers check the store themselves.
        passwordPage.byId(R.id.btn_action).performClick()
        assertTrue(waitFor { MemberSession.storage.member.is_young == true })
    }

    @Test
    fun aWrongTeenModePasswordShowsTheServersError() {
        // Seeds 2580 as 10001's teen password, so the 1111 typed below is wrong.
        Backend.store().put("members/v1/_young_passwords", """{"10001": "2580"}""")
        activity = startSignedIn()
        Router.navigate("/member/setting/teen/password", "page_mode" to TeenModelPasswordFragment.MODE_CLOSE) // as the teen pages open it
        assertTrue(waitFor { page<TeenModelPasswordFragment>() != null })
        val passwordPage = page<TeenModelPasswordFragment>()!!.requireView()
        (passwordPage.byId(R.id.et_password) as EditText).setText("1111")
        passwordPage.byId(R.id.btn_action).performClick()
        assertTrue(waitFor { ShadowToast.showedToast("密码错误") })
        // A wrong password leaves the password page open.
        assertTrue(page<TeenModelPasswordFragment>() != null)
    }

    @Test
    fun aPickedAvatarIsUploadedAndSavedAsTheAvatarsUrl() {
        activity = startSignedIn()
        Router.navigate("/member/edit")
        assertTrue(waitFor { page<com.cydanix.member.edit.fragment.EditProfileFragment>() != null })
        val edit = page<com.cydanix.member.edit.fragment.EditProfileFragment>()!!.requireView()
        // Picks the first clickable ImageView, taken as the avatar, and idles the looper so the
        // start request is made.
        views(edit).first { it is android.widget.ImageView && it.hasOnClickListeners() }.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val pick = generateSequence { shadowOf(activity).nextStartedActivityForResult } // a permission request the start made may come first
            .first { it.intent.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
        // A 64-byte file holding bytes 0 to 63 answers the pick through its file URI.
        val photo = java.io.File(activity.cacheDir, "me.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(activity).receiveResult(pick.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(photo)))
        // The upload is recorded under _uploads once it reaches Backend.
        assertTrue(waitFor { Backend.store().get("members/v1/_uploads") != null })
        waitFor { false } // the upload's reply reaches the page
        tap("保存")
        // The saved avatar must be the full URL: Backend's base joined with files/avatar_10001_1.
        assertTrue(waitFor { Backend.store().member("10001").get("avatar").asString == Backend.baseUrl() + "files/avatar_10001_1" })
    }

    @Test
    fun teenModeIsTurnedOnInTheSettingsWithAPassword() {
        activity = startSignedIn()
        turnTeenModeOn("2580")
        // Both the stored flag and the stored password for 10001 are checked, then the toast shown
        // on switching.
        assertTrue(Backend.store().member("10001").get("is_young").asBoolean)
        assertEquals("2580", Backend.store().get("members/v1/_young_passwords")!!.asJsonObject.get("10001").asString)
        assertEquals("青少年模式已开启", ShadowToast.getTextOfLatestToast())
    }

    /** The default time zone set so that the local hour now is [hour]. */
    private fun localHour(hour: Int) {
        // Shifts the target hour by the current UTC hour into the range -12..11: at 05 UTC, hour
        // 23 gives floorMod(23-5+12, 24)-12 = 6-12 = -6, so the zone is UTC-6 and 5-6 wraps to 23.
        val offset = Math.floorMod(hour - ZonedDateTime.now(java.time.ZoneOffset.UTC).hour + 12, 24) - 12
        // The raw offset is in milliseconds, hence 3600_000 per hour; it changes the default for
        // the whole JVM, so callers restore it.
        TimeZone.setDefault(SimpleTimeZone(offset * 3600_000, "test"))
    }

    @Test
    fun teenModeOpensTheFortyMinuteAndTheCurfewPages() {
        // Kept so that finally can restore it, since localHour changes the JVM-wide default zone.
        val zone = TimeZone.getDefault()
        val clock = TestScheduler()
        // Computation timers run on the TestScheduler and move only when advanceTimeBy is called;
        // io work runs at once on the calling thread.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        activity = startSignedIn()
        try {
            turnTeenModeOn("2580")
            localHour(12)
            // Stores 40*60-5 = 2395 as 10001's use time, five short of forty minutes, so the five
            // seconds advanced next are expected to reach the limit.
            prefs.PrefsHolder.getInstance().putLong("app_use_time10001", 40 * 60 - 5)
            clock.advanceTimeBy(5, TimeUnit.SECONDS)
            assertTrue(waitFor { page<TeenModelFortyLimitFragment>() != null })
            // Going back closes the forty-minute page before the curfew check.
            app.navigation.DefaultNavigator.back()
            assertTrue(waitFor { page<TeenModelFortyLimitFragment>() == null })

            // At 23 local time, the next five seconds are expected to open the curfew page
            // instead.
            localHour(23)
            clock.advanceTimeBy(5, TimeUnit.SECONDS)
            assertTrue(waitFor { page<TeenModelCurfewLimitFragment>() != null })
            // only the password goes on: it turns teen mode off
            tap("输入密码")
            assertTrue(waitFor { page<TeenModelPasswordFragment>() != null })
            val passwordPage = page<TeenModelPasswordFragment>()!!.requireView()
            (passwordPage.byId(R.id.et_password) as EditText).setText("2580")
            passwordPage.byId(R.id.btn_action).performClick()
            assertTrue(waitFor { MemberSession.storage.member.is_young == false })
            assertFalse(Backend.store().member("10001").get("is_young").asBoolean)
        } finally {
            TimeZone.setDefault(zone)
            // Resets the stored use time so the next test's teen timer does not start from this
            // value.
            prefs.PrefsHolder.getInstance().putLong("app_use_time10001", 0)
        }
    }

    @Test
    fun theGreetingSwitchIsSavedToTheStandIn() {
        activity = startSignedIn()
        Router.navigate("/member/greet_setting")
        assertTrue(waitFor { page<GreetSettingFragment>() != null })
        // The page must have exactly one switch item; its switchButton is clicked and then read
        // through isOpened.
        val switch = views(page<GreetSettingFragment>()!!.requireView()).filterIsInstance<MoreCommonSwitchItem>().single().mBinding!!.switchButton
        // Clicks only after the page has sent its user_setting request to Backend.
        assertTrue(waitFor { Backend.store().sent("members/v1/user_setting").isNotEmpty() })
        switch.performClick()
        // The saved value is read from _settings[10001].switch_prologue_male.
        assertTrue(waitFor { Backend.store().get("members/v1/_settings")?.asJsonObject?.getAsJsonObject("10001")?.get("switch_prologue_male")?.asBoolean == true })
        assertTrue(switch.isOpened)
    }

    @Test
    fun recentVisitorsListTheMembersWhoOpenedMyProfile() {
        activity = startSignedIn()
        Router.navigate("/member/visitors")
        assertTrue(waitFor { page<RecentVisitorsFragment>()?.let { p -> views(p.requireView()).any { it is TextView && it.text.toString() == "Mei" } } == true })
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h800dp") // a phone's height: the wall's backgrounds sit under its 480 px picture
    fun theCpsRelationWallKeepsTheBackgroundSetFromItsPreview() {
        activity = startSignedIn()
        Router.navigate("/moment/bosom_friend_fragment")
        tap("关系墙") // on my CP's row
        assertTrue(waitFor { shownText("Lv.1") != null } && box(shownText("Lv.1")!!).bottom <= activity.window.decorView.height) // the grid under the picture, on the page
        // the tiles 16dp in from the side, 6dp apart, each row 3dp down from the one above
        val (one, five) = listOf("Lv.1", "Lv.5").map { box(shownText(it)!!.parent as View) }
        // Each pixel distance is divided by the density and rounded: at a density of 2, a left
        // edge of 32 px reads 16.
        val dp = activity.resources.displayMetrics.density
        // The third distance is the first tile's top measured against the top of the text's
        // grandparent.
        assertEquals(listOf(16, 6, 3), listOf(one.left, five.left - one.right, one.top - box(shownText("Lv.1")!!.parent.parent as View).top).map { Math.round(it / dp) })
        tap("Lv.1") // the background my CP's level has unlocked
        tap("设为关系墙")
        // Setting the wall stores background id 1 for 10001 under _relation_wall_bg.
        assertTrue(waitFor { Backend.store().get("members/v1/_relation_wall_bg")?.asJsonObject?.getAsJsonObject("10001")?.get("id")?.asInt == 1 })
    }

    @Test
    fun theInviteShareCopiesMyId() {
        activity = startSignedIn()
        assertTrue(waitFor { MemberSession.storage.member.member_id == "10001" }) // the start loads the member
        Router.navigate("/members/invite/share")
        tap("复制邀请信息")
        // Reads the first clip item's text; the assertion's message prints the whole clip if the
        // ID is missing.
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip, clip.contains("ID：10001"))
    }

    @Test
    fun honourTitlesListTheTitlesIOwn() {
        activity = startSignedIn()
        Router.navigate("/member/honor_title")
        // itemCount falls back to 0 while the page, list or adapter is missing, so the wait keeps
        // going.
        assertTrue(waitFor { page<JhHonorTitleFragment>()?.let { p -> (views(p.requireView()).filterIsInstance<RecyclerView>().firstOrNull()?.adapter?.itemCount ?: 0) > 0 } == true })
    }

    @Test
    fun honourTitlesShowHowManyIOwnInTheTitleText() {
        activity = startSignedIn()
        Router.navigate("/member/honor_title")
        // Counts the adapter items on the first RecyclerView, 0 while the page or list is missing;
        // the title text must equal that count as a string.
        val count = { page<JhHonorTitleFragment>()?.view?.let { v -> views(v).filterIsInstance<RecyclerView>().firstOrNull()?.adapter?.itemCount } ?: 0 }
        assertTrue(waitFor { count() > 0 })
        assertEquals(count().toString(), page<JhHonorTitleFragment>()!!.requireView().findViewById<TextView>(R.id.titleText).text.toString())
    }

    @Test
    fun myMomentsListWhatIPublished() { // I (the stand-in's signed-in member) publish a moment, then open my moments
        // Publishes over plain HTTP before the app starts: the content goes both in the form part
        // and, URL-encoded, in the query, and closing the response releases it.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("content", "周末爬山").build()
        val url = Backend.baseUrl() + "moment/v1/moments?category=text&content=" + java.net.URLEncoder.encode("周末爬山", "UTF-8")
        OkHttpClient().newCall(Request.Builder().url(url).post(body).build()).execute().close()
        activity = startSignedIn()
        Router.navigate("/member/my_moment")
        // The list must show a TextView whose text is exactly the published content.
        assertTrue(waitFor { page<JhMyMomentFragment>()?.let { p -> views(p.requireView()).any { it is TextView && it.text.toString() == "周末爬山" } } == true })
    }

    @Test
    fun theDevBrowserLoadsTheTypedAddress() {
        activity = startSignedIn()
        Router.navigate("/dev/browser")
        assertTrue(waitFor { page<DevBrowserFragment>() != null })
        val root = page<DevBrowserFragment>()!!.requireView()
        val url = Backend.baseUrl() + "files/h5.html"
        // Types into the page's only EditText; single fails if the page has none or several.
        views(root).filterIsInstance<EditText>().single().setText(url)
        tap("打开")
        // Robolectric's WebView shadow records the last URL passed to loadUrl, which must be the
        // typed address unchanged.
        assertEquals(url, shadowOf(views(root).filterIsInstance<WebView>().single()).lastLoadedUrl)
    }

    @Test
    fun theTestScreenOpensTheWealthLevelUpgrade() {
        activity = startSignedIn()
        Router.navigate("/member/setting/test")
        assertTrue(waitFor { page<TestFragment>() != null })
        tap("wealthLvUp")
        // The upgrade shows as a fragment in the activity's fragment manager, so it is looked for
        // there rather than by text.
        assertTrue(waitFor { fragments(activity.supportFragmentManager).any { it is com.cydanix.member.common.dialog.JhWealthLevelUpgradeDialog } })
    }

    @Test
    fun theSettingsRowsAreLabelledByWhatTheyOpen() {
        activity = startSignedIn()
        Router.navigate("/member/setting")
        assertTrue(waitFor { page<MemberSettingFragment>() != null })
        // Only shown MoreCommonItem rows count, and each needs a non-empty TextView somewhere
        // inside it.
        val rows = views(page<MemberSettingFragment>()!!.requireView()).filter { it is MoreCommonItem && it.isShown }
        assertTrue(rows.size > 10 && rows.all { views(it).any { t -> t is TextView && t.text.isNotEmpty() } })
        // Seeded before the blacklist opens, so that page reads 10002 as blocked.
        Backend.store().put("members/v1/_blocks", """{"10001": {"10002": true}}""")
        tap("黑名单")
        assertTrue(waitFor { shownText("Mei") != null }) // the member I blocked, by name
    }

    /** My mine tab (the home's fifth), opened from the start. */
    private fun mineTab() = startSignedIn().let { a ->
        activity = a
        // Index 4 is the fifth child of the single bottom bar.
        views(a.window.decorView).filterIsInstance<UiKitBottomNavigationBar>().single().getChildAt(4).performClick()
        assertTrue(waitFor { page<JhMemberMineFragment>()?.mBinding != null })
        // The wait above ensures that both !! succeed when the binding is returned.
        page<JhMemberMineFragment>()!!.mBinding!!
    }

    @Test
    fun myCpsCardOnTheMineTabAndMeisRelationWallReadTheDaysTogether() {
        // agreed_at of the first CP pair, in seconds since the epoch.
        val agreed = Backend.store().get("members/v1/intimacy_relation/cp_pairs")!!.asJsonArray[0].asJsonObject["agreed_at"].asLong
        // Whole days by integer division: a pair agreed 3 days and 5 hours ago gives 3.
        val days = ((System.currentTimeMillis() / 1000 - agreed) / 86400).toString()
        // Collects every shown tv_together_day text, so the check also fails if more than one
        // shows.
        val together = { views(activity.window.decorView).filter { it.id == R.id.tv_together_day && it.isShown }.map { (it as TextView).text.toString() } }
        mineTab()
        assertTrue(waitFor { together() == listOf(days) })
        // Mei's profile is then expected to show the same count.
        meisProfile()
        assertTrue(waitFor { together() == listOf(days) })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theMineTabsGardenHeaderOpensMyGarden() {
        // Seeds 10001's garden with level 3 and a picture under Backend's files.
        Backend.store().put("live/v1/jh_garden/_profiles", """{"10001": {"image_url": "${Backend.baseUrl()}files/garden_10001.png", "level": 3}}""")
        val mine = mineTab()
        assertTrue(waitFor { mine.layoutGarden.isShown && mine.tvGardenLevel.text == "LV.3" })
        assertTrue(box(mine.root).contains(box(mine.layoutGarden))) // its picture leaves 花园 LV.n on the screen
        mine.layoutGarden.performClick()
        // The garden opens as a dialog fragment for my own id.
        assertTrue(waitFor { page<CyrerexGardenDialogFragment>()?.arguments?.getString("key_target_show_member_id") == "10001" })
        assertEquals(emptyList<String>(), unrouted())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theMineTabsInviteOpensTheInvitePage() {
        val mine = mineTab()
        // Both invite labels must have text and a width, and must lie within the mine root's box.
        assertTrue(listOf(mine.tvInviteCp, mine.tvInviteFriend).all { it.text.isNotEmpty() && it.width > 0 && box(mine.root).contains(box(it)) })
        mine.ivInviteFriend.performClick() // its 邀请 button
        // enter_index 1 is the argument the invite button passes.
        assertTrue(waitFor { page<MemberInviteFriendFragment>()?.arguments?.getInt("enter_index") == 1 })
        assertEquals(emptyList<String>(), unrouted())
    }

    @Test
    fun theMineTabsInfoEntryPiggyBankAndWalletOpenTheirPagesAndShowMyScore() {
        // Gives me a score of 52 and a piggy bank before the start, so the mine tab reads them on
        // its first load.
        Backend.store().me().apply { addProperty("score", 52); add("piggy_bank", Backend.json("{\"balance\":50}")) }
        // The wallet balance 500 reads as 5.00元; the tiers take 30 score for 10 of balance and 100
        // of balance for 40 score.
        Backend.store().put("member-asset/v1/wallet/info", """{"show_wallet": true, "show_withdraw": true, "balance": 500, "score_to_balance": [{"score": 30, "balance": 10}],
            "balance_to_score": [{"score": 40, "balance": 100}]}""")
        val mine = mineTab()
        assertTrue(waitFor { mine.tvWalletScore.text.toString() == "52" })
        assertTrue(waitFor { mine.clPiggyBank.isShown })
        mine.layoutInfoEntry.performClick()
        assertTrue(waitFor { page<EditProfileFragment>() != null })
        // Going back returns to the mine tab, so the next entry's view can be clicked.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { page<EditProfileFragment>() == null })
        mine.clPiggyBank.performClick()
        assertTrue(waitFor { page<WebViewFragment>()?.url?.contains("piggy_bank") == true })
        activity.onBackPressedDispatcher.onBackPressed()
        // My wallet takes 30 of my red diamonds for 0.10元, then 1.00元 for 40 red diamonds, and shows my score each time.
        mine.clWallet.performClick()
        val score = { page<MyWallet2Fragment>()?.view?.findViewById<TextView>(R.id.tv_score)?.text?.toString() }
        assertTrue(waitFor { score() == "52" })
        assertEquals("≈0.02元", page<MyWallet2Fragment>()!!.requireView().findViewById<TextView>(R.id.tv_score_about_balance).text) // 52 at 3200 a 元
        assertTrue(listOf("提现", "银币兑换", "兑换记录", "账单明细").all { (shownText(it)?.width ?: 0) > 0 })
        // 52 less 30 leaves 22, then 22 plus 40 gives 62.
        for ((tab, tier, after) in listOf(Triple(R.id.tab_balance, "0.10元", "22"), Triple(R.id.tab_score, "40红钻", "62"))) {
            Thread.sleep(1000) // the page takes one exchange a second
            page<MyWallet2Fragment>()!!.requireView().byId(tab).performClick()
            tap(tier)
            tap("确认")
            assertTrue(waitFor { score() == after })
        }
        // The balance goes 500 + 10 - 100 = 410.
        assertEquals(410, Backend.store().get("member-asset/v1/wallet/info").asJsonObject["balance"].asInt)
        tap("兑换记录") // the balance's exchanges, then the red diamonds bought with it
        // The history must show both of the two exchanges.
        assertTrue(waitFor { shownText("+0.10元") != null && shownText("-1.00元") != null })
        tap("红钻")
        assertTrue(waitFor { shownText("+40") != null })
    }

    /**
     * Null while the wallet page or its balance view is missing.
     */
    private fun walletBalance() = page<MyWallet2Fragment>()?.view?.findViewById<TextView>(R.id.tv_balance)?.text?.toString()

    /** My wallet, opened from the mine tab, with 5.00元 in the balance. */
    private fun myWallet() {
        // Overwrites the wallet info with a balance of 500, which the wallet shows as 5.00元.
        Backend.store().put("member-asset/v1/wallet/info", """{"show_wallet": true, "show_withdraw": true, "balance": 500}""")
        val mine = mineTab()
        assertTrue(waitFor { mine.clWallet.isShown })
        mine.clWallet.performClick()
        assertTrue(waitFor { walletBalance() == "5.00元" })
    }

    /** Types [yuan] on the shown amount page and confirms it (one tap in half a second). */
    private fun confirmAmount(yuan: String) {
        // Lets a second of main-looper time pass first, so this tap does not come too soon after
        // the previous one.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // Takes the last shown EditText, the amount field of the page on top.
        views(activity.window.decorView).filterIsInstance<EditText>().last { it.isShown }.setText(yuan)
        tap("确认")
    }

    @Test
    fun aWithdrawalOfMyAmountLeavesTheBalanceAndShowsInItsHistoryAndTheBills() {
        myWallet()
        tap("提现")
        assertTrue(waitFor { shownText("可用余额 5.00元") != null })
        // 6 exceeds the 5.00 balance; only 1.5 is taken, which leaves 3.50.
        confirmAmount("6") // more than the balance: refused
        confirmAmount("1.5")
        assertTrue(waitFor { shownText("-1.50元") != null && shownText("可用余额 3.50元") != null })
        activity.onBackPressedDispatcher.onBackPressed()
        // Back on the wallet, the balance must read the reduced amount.
        assertTrue(waitFor { walletBalance() == "3.50元" })
        tap("账单明细")
        assertTrue(waitFor { shownText("-1.50元") != null })
    }

    @Test
    fun aSilverCoinExchangeOfMyAmountTakesTheBalanceForCoins() {
        myWallet()
        val coins = Backend.store().me()["rose_count"]?.asLong ?: 0
        tap("银币兑换")
        confirmAmount("2")
        assertTrue(waitFor { walletBalance() == "3.00元" })
        // Taking 2元 off the balance must add 20 to rose_count, ten coins for each 元.
        assertEquals(coins + 20, Backend.store().me()["rose_count"].asLong)
    }

    @Test
    fun theTestDomainIsKeptForTheNextStartsApiBase() {
        activity = startSignedIn()
        // TestDomainActivity is built and run on its own, apart from the signed-in activity.
        val page = org.robolectric.Robolectric.buildActivity(TestDomainActivity::class.java).setup().get()
        views(page.window.decorView).filterIsInstance<EditText>().single().setText("https://api.test.example")
        views(page.window.decorView).first { it is TextView && it.text == "切换域名" }.performClick()
        assertEquals("已切换，重启后生效", ShadowToast.getTextOfLatestToast())
        val standIn = System.clearProperty("cyrerex.server") // the stand-in's setting wins in runs
        try {
            // With the property cleared, getApiBaseUrl is expected to return the saved domain.
            assertEquals("https://api.test.example", app.config2.ChannelConfig.getApiBaseUrl())
        } finally {
            // clearProperty returned the earlier value, which is put back here for the tests that
            // follow.
            System.setProperty("cyrerex.server", standIn)
        }
    }
}
