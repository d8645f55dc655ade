/*
 * Turns debug off and sets the app id on the IM SDK options, then adds the stored member's uid and
 * invite code.
 */
package daol

import app.session2.MemberSession
import app.util.isNullString
import imsdk.ImSdk

object ImSdkInit {
    fun configure(options: ImSdk.Options) {
        options.setDebug(false)
        options.setAppId("YOUR_WECHAT_APP_ID")
        val member = MemberSession.storage.getMember()
        // When isNullString rejects the member id, uid and invite code are left unset.
        if (!isNullString(member.id)) {
            options.setUid(member.id)
            options.setInviteCode(member.invite_code)
        }
    }
}
