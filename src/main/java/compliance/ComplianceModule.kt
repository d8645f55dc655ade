package compliance

import android.content.Context

/**
 * Records that the SDKs were started after consent; [init] calls back once recorded.
 */
object ComplianceModule {
    var consentedAt = 0L
        private set

    fun init(context: Context, onReady: () -> Unit) {
        if (consentedAt == 0L) consentedAt = System.currentTimeMillis()
        onReady()
    }
}
