/*
 * Logs a fixed warning that the load start time was not set.
 */
package com.core.cocos.game_engine_misanix.ui

import game.logging.Logger

internal object ReportLoadCompleteLog : () -> Unit {
    override fun invoke() = Logger.warn(
        "TTWebGameFragment",
        "reportLoadCompleteIfNeeded: gameLoadStartTimeMs not set, duration=0",
    )
}
