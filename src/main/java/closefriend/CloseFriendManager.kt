package closefriend

import android.app.Activity
import app.auth.HttpClientManager
import app.clipboard.ClipboardPermissionHelper
import app.member.block.BlockApi
import app.navigation.DefaultNavigator
import app.prompt.PromptThrottle
import app.session2.MemberSession
import com.cydanix.ClipboardHelper
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.uikit.component.hintDialog
import httpcall.enqueueResult
import prefs.PrefsHolder
import router.Router

/** Turns a friend's invite code left on the clipboard into a close-friend invitation. */
object CloseFriendManager {
    private const val KEY_LAST_CODE = "close_friend_last_invite_code"
    private const val SOURCE_CLIPBOARD = 1
    private const val OPE_REPORT = 1

    /**
     * Reads the clipboard only when the user already agreed to it (never prompts), and reports each
     * invite code ("tt" + 8 characters, not the user's own) once. When the server names the inviter,
     * a dialog offers the close-friend invitation page. [onResult] gets the inviter, or null.
     */
    fun checkCloseFriend(activity: Activity, onResult: (Member?) -> Unit) {
        val code = if (ClipboardPermissionHelper.hasClipboardCode(activity))
            ClipboardPermissionHelper.extractClipboardCode(ClipboardHelper.getClipboardText(activity)) else null
        val prefs = PrefsHolder.getInstance()
        if (code == null || code == MemberSession.storage.member.invite_code || code == prefs.getString(KEY_LAST_CODE)) {
            onResult(null)
            return
        }
        prefs.put(KEY_LAST_CODE, code)
        HttpClientManager.create(BlockApi::class.java).reportOuterInvite(code, SOURCE_CLIPBOARD, OPE_REPORT).enqueueResult(showError = false) {
            onSuccess { data: com.cydanix.feature.common.bean.bean.dranolor.MemberWrapper? ->
                val inviter = data?.items?.firstOrNull()
                onResult(inviter)
                if (inviter != null && !activity.isFinishing) {
                    DefaultNavigator.showDialog(hintDialog {
                        title("密友邀请")
                        message("${inviter.nickname ?: ""}邀请你成为密友")
                        positiveButton("去看看") { Router.build("/moment/close_friend/invite").navigate() }
                        negativeButton("取消")
                    }, throttle = PromptThrottle())
                }
            }
            onFailure { _: Throwable -> onResult(null) }
        }
    }
}
