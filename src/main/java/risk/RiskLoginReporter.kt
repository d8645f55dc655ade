package risk

import android.app.Application
import android.content.Context
import analytics.Analytics
import cufa.LoginMode

/**
 * Reports each login, registration or automatic login to the risk control.
 */
object RiskLoginReporter {
    private var app: Application? = null

    fun init(application: Application) {
        app = application
    }

    fun report(context: Context, mode: LoginMode) {
        Analytics.getTracker().track(
            "/high/risk/login", mapOf("mode" to mode.value, "package" to context.packageName)
        )
    }
}
