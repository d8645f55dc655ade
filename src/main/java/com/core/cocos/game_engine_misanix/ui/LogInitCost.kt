/*
 * Logs the milliseconds elapsed since the given start time, measured when invoked rather than when
 * constructed.
 */
package com.core.cocos.game_engine_misanix.ui

import game.logging.Logger

internal class LogInitCost(private val startTimeMs: Long) : () -> Unit {
    override fun invoke() = Logger.debug("TTWebGameFragment",
        "initGame cost:${System.currentTimeMillis() - startTimeMs}")
}
