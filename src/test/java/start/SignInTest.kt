/*
 * Drives MainActivity under Robolectric through the signed-out screens by tapping views found by
 * their resource id names, then checks MemberSession, the fragments shown, toasts and dialogs.
 * Most tests clear the session and build a fresh activity; the rest begin signed in through
 * startSignedIn from AppTestBase. Each step that may send a request is followed by idle, which
 * alternates sleeping with running the main looper, so answers coming back on other threads reach
 * the UI before the next assertion. byId only returns visible views, so a view on a covered or
 * hidden page counts as absent.
 */
package start

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.privacy.PrivacyManager
import app.session2.MemberSession
import cn.com.elradex.login.api.mvp.view.LoginGuideFragmentCyrerex
import cn.com.elradex.login.captcha.mvp.view.PhoneLoginFragmentCyrerex
import cn.com.elradex.login.captcha.mvp.view.VerifyCaptchaFragmentCyrerex
import com.cydanix.MainActivity
import com.cydanix.home.MainFragment
import com.daltavia.feature.login.register.ui.RegisterFragmentCyrerex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.Backend
import org.junit.runner.RunWith
import router.Router
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * The sign-in job from the app's start: signed out, MainActivity shows the login guide; phone login sends
 * the backend stand-in's captcha to the seed member's phone (13800000001), and the captcha signs the member in.
 */
@RunWith(StartRunner::class)
class SignInTest : AppTestBase() {
    /**
     * Set by each test before byId or shown is used, since both read this activity's window and
     * fragment manager; it holds either a freshly built MainActivity or the one startSignedIn
     * returns.
     */
    private lateinit var activity: FragmentActivity

    @Test
    fun captchaSignsTheSeedMemberIn() {
        toCaptchaPage("1234")
        assertTrue(MemberSession.isLoggedIn())
        assertEquals("10001", MemberSession.getUid())
        assertTrue(shown<MainFragment>())
    }

    @Test
    fun wrongCaptchaLeavesTheMemberSignedOut() {
        toCaptchaPage("9999")
        assertFalse(MemberSession.isLoggedIn())
        // A wrong code keeps the captcha page open and reports the error only as the latest toast,
        // with no session made.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        assertTrue(shown<VerifyCaptchaFragmentCyrerex>())
        assertFalse(shown<MainFragment>())
    }

    @Test
    fun anUnknownPhoneRegistersAndGoesHome() {
        // A phone number other than the default: the captcha alone does not sign this one in, and
        // the register page is expected to open instead.
        toCaptchaPage("1234", "13900000009")
        assertFalse(MemberSession.isLoggedIn())
        assertTrue(shown<RegisterFragmentCyrerex>())
        (byId("etNickname") as EditText).setText("晴川")
        byId("tvNextStep").performClick()
        idle()
        // Backend records the fields of each routed non-GET request under its path, so this reads
        // what the register page sent; single() also fails if the request went out more than once.
        assertEquals("晴川", Backend.store().sent("auth/v1/register").single().get("nickname").asString)
        assertTrue(MemberSession.isLoggedIn())
        assertTrue(shown<MainFragment>())
    }

    @Test
    fun aSpaceTypedAfterTheFirstDigitsOfThePhoneIsDropped() {
        MemberSession.clearSession()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        (byId("agreementCheckBox") as CheckBox).isChecked = true
        byId("stateTextView1").performClick()
        idle()
        val phone = byId("phoneInput") as EditText
        phone.setText("13")
        // The space is added as a separate edit after the digits are already in the field, so the
        // check covers a change to existing text and not only the first setText.
        phone.text.append(" ")
        assertEquals("13", phone.text.toString())
    }

    @Test
    fun thePrivacyDialogTitlesItsHeaderAndDeclinesFromItsConfirmText() {
        MemberSession.clearSession()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        (byId("agreementCheckBox") as CheckBox).isChecked = true
        byId("stateTextView1").performClick()
        idle(1)
        (byId("agreementCheckBox") as CheckBox).isChecked = false
        byId("sendCodeText").performClick()
        idle(1)
        val dialog = ShadowDialog.getLatestDialog()
        // Looks views up inside the dialog's own window, which is outside the activity's decor
        // view and so out of byId's reach.
        fun dialogText(name: String) = dialog.findViewById<android.widget.TextView>(activity.resources.getIdentifier(name, "id", activity.packageName))
        assertEquals("服务协议及隐私保护", dialogText("header_text").text.toString())
        dialogText("confirm_text").performClick()
        idle(1)
        assertFalse(dialog.isShowing)
        assertFalse(shown<VerifyCaptchaFragmentCyrerex>())
    }

    @Test
    fun weChatSignInWithoutWeChatSaysSoAndStopsSpinning() {
        MemberSession.clearSession()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        (byId("agreementCheckBox") as CheckBox).isChecked = true
        assertTrue(PrivacyManager.isPermissionDialogShown()) // the Application took the agreement (and started the sign-in SDKs)
        // The toast record is reset first, so the assertion reads the toast caused by this tap and
        // not one left from the earlier tap.
        fun tapWeChat(id: String) {
            ShadowToast.reset()
            byId(id).performClick()
            idle(1)
            assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast())
            assertTrue(runCatching { byId("loadingView") }.isFailure) // no spinner left
        }
        tapWeChat("wechatIcon")
        // The same check repeats on the phone login page, where the button has the id name
        // closeImage; the agreement box found there is ticked again before the tap.
        byId("stateTextView1").performClick()
        idle(1)
        (byId("agreementCheckBox") as CheckBox).isChecked = true
        assertTrue(byId("closeImage").width > 0) // the phone login's WeChat button is seen
        tapWeChat("closeImage")
    }

    @Test
    fun signingOutInTheSettingsEndsTheSessionAndShowsTheLoginGuide() {
        activity = startSignedIn()
        Router.navigate("/member/setting")
        idle(1)
        // text_view is found by its id name alone, so its text is checked first to be sure the tap
        // goes to the sign-out entry.
        assertEquals("退出登录", (byId("text_view") as android.widget.TextView).text.toString())
        byId("text_view").performClick()
        idle(1)
        // The confirm button is found by its text in the latest dialog's window; single() fails if
        // no view or more than one view carries that text.
        ArrayList<View>().also { ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, "确定", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        // Asserted before any idling, so the session must already be ended by the tap itself; the
        // page change is only checked after idle(1).
        assertFalse(MemberSession.isLoggedIn())
        idle(1)
        assertTrue(shown<LoginGuideFragmentCyrerex>())
        assertFalse(shown<MainFragment>())
        assertFalse(ShadowToast.getTextOfLatestToast().orEmpty().startsWith("账号注销")) // no deletion, no notice
    }

    @Test
    fun anAccountDeletionSignsOutWithItsNoticeOnce() {
        activity = startSignedIn()
        // Counting toasts from here keeps the check below independent of toasts shown while
        // startSignedIn ran.
        val before = ShadowToast.shownToastCount()
        // The event is posted directly on the app's bus, with no request involved; its logoutDays
        // of 15 must come back inside the notice text.
        app.eventbus.EventBus.post(user.event.KickOutPolicy(logoutDays = 15))
        idle(1)
        assertTrue(shown<LoginGuideFragmentCyrerex>())
        assertEquals("账号注销申请已提交，15天内登录可撤销注销", ShadowToast.getTextOfLatestToast())
        // Exactly one new toast: a single event must not show the notice twice.
        assertEquals(1, ShadowToast.shownToastCount() - before)
    }

    /** From the start to the captcha page with [phone], then types [code] there. */
    private fun toCaptchaPage(code: String, phone: String = "13800000001") {
        MemberSession.clearSession() // the app's stores outlive a test's Application in this JVM
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertFalse(MemberSession.isLoggedIn())
        assertTrue(shown<LoginGuideFragmentCyrerex>())
        assertTrue(box(byId("agreementLinkText")).bottom <= box(byId("agreementCheckBox").parent as View).bottom) // its second line in the row
        (byId("agreementCheckBox") as CheckBox).isChecked = true
        byId("stateTextView1").performClick()
        idle()
        assertTrue(shown<PhoneLoginFragmentCyrerex>())
        (byId("phoneInput") as EditText).setText(phone)
        idle(1)
        (byId("agreementCheckBox") as? CheckBox)?.isChecked = true
        byId("sendCodeText").performClick()
        idle()
        assertTrue(shown<VerifyCaptchaFragmentCyrerex>())
        (byId("etCode") as EditText).setText(code)
        idle()
    }

    /** Runs the main looper while the app's requests go to the stand-in on their own threads. */
    private fun idle(seconds: Long = 3) = repeat(seconds.toInt() * 4) {
        Thread.sleep(150)
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
    }

    /** The last (top-most) visible view of that id name in the activity's view tree. */
    private fun byId(name: String): View {
        // An unknown name gives 0 from getIdentifier, so no view matches and the call ends in the
        // error below.
        val id = activity.resources.getIdentifier(name, "id", activity.packageName)
        fun find(v: View): View? {
            // A view that is not VISIBLE is skipped together with all its children, even if it or
            // one of them has the id.
            if (v.visibility != View.VISIBLE) return null
            // Children are searched from last to first, and a match inside a later child wins over
            // the group itself, so the top-most drawn view of that id is returned when several
            // pages hold one.
            if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) find(v.getChildAt(i))?.let { return it }
            return v.takeIf { it.id == id }
        }
        return find(activity.window.decorView) ?: error("no visible view #$name")
    }

    /**
     * A fragment counts only if isVisible, so one that is hidden or whose view is not shown fails
     * the check even while it is still added.
     */
    private inline fun <reified T : Fragment> shown(): Boolean = fragments(activity.supportFragmentManager).any { it is T && it.isVisible }
}
