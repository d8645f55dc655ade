package daol

import android.app.Application
import android.content.Context
import app.privacy.PrivacyManager
import app.session2.MemberSession

/**
 * Splits the app's setup into stages: [attachBaseContext], process start [onCreate], privacy
 * consent [onPrivacyAgreed], [onLogin] and [onLogout].
 */
abstract class BaseApplication : ContextApplication() {

    open fun attachBaseContext(base: Application) {}

    open fun onCreate(ctx: Context) {
        // A consent given or a session stored in an earlier run takes effect at start.
        if (PrivacyManager.isPermissionDialogShown()) {
            onPrivacyAgreed(ctx)
        }
        if (MemberSession.isLoggedIn()) {
            onLogin(ctx, MemberSession.getUid()!!, MemberSession.getAuthId()!!)
        }
    }

    open fun onPrivacyAgreed(ctx: Context) {}

    open fun onLogin(ctx: Context, uid: String, authId: String) {}

    open fun onLogout(ctx: Context) {}

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        attachBaseContext(this as Application)
    }

    override fun onCreate() {
        super.onCreate()
        onCreate(this as Context)
    }
}
