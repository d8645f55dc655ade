/*
 * Callback that logs whether a tab finished loading successfully, together with the reason.
 */
package com.cyrerex.game

import logging.Logger2

internal class TabLoadFinishedLog(
    private val success: Boolean,
    private val reason: String
) : () -> Unit {
    override fun invoke() {
        Logger2.info("CyrerexGardenGameWebFragment", "notifyTabLoadFinished success=$success reason=$reason")
    }
}
