/*
 * Captures a tab load outcome and its reason, and only writes them to the debug log when invoked.
 */
package com.cyrerex.game

import logging.Logger2

class NotifyTabLoadFinished(
    private val success: Boolean,
    private val reason: String,
) : () -> Unit {
    override fun invoke() {
        Logger2.d("CyrerexGardenGameNativeFragment", "notifyTabLoadFinished success=$success reason=$reason")
    }
}
