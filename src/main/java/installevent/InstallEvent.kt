package installevent

import event.AnalyticsEvent

/** The app's first start after install (activation), tracked once with the channel. */
class InstallEvent : AnalyticsEvent("AppInstall", false, false)
