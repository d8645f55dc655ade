/*
 * Callback that logs an intercepted event's raw JSON text as one info line.
 */
package com.cyrerex.game

import logging.Logger2

internal class InterceptEventLog(
    private val json: String
) : () -> Unit {

    override fun invoke() {
        Logger2.info("CyrerexGardenGameWebFragment", "onInterceptEvent: json=$json")
    }

}
