package installevent

import event.AnalyticsEvent

/** The app-install (activation) event, sent once through the SDK's installation tracking. */
class InstallEvent @JvmOverloads constructor(name: String? = "AppInstall") : AnalyticsEvent(name, false, false)
