package install

import analytics.Analytics

/**
 * Called by the identity service when it learns how the app was installed; the attribution is
 * tracked once.
 */
class InstallEvent {
    private var reported = false

    fun onInstall(params: Map<String, String>) {
        if (reported) return
        reported = true
        Analytics.getTracker().track("/base/app/install", params)
    }
}
