package featureflag

import app.env.AppInfo

/** The fishing game's entry switch: on in the known apps, the same gate the mining helper applies. */
object FishingEntryConfig {
    fun isEnabled(): Boolean = AppInfo.isAnyKnownApp
}
