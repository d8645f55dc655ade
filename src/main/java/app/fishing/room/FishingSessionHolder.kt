/*
 * Keeps one shared RetryHelper, which FishingGameConfig passes into its spec.
 */
package app.fishing.room

import app.dranolor.bosom.RetryHelper

object FishingSessionHolder {
    val sessionState: RetryHelper = RetryHelper()
}
