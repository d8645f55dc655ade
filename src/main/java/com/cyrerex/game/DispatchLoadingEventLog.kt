/*
 * Callback that logs a loading progress mode as one info line.
 */
package com.cyrerex.game

import logging.Logger2
import garden.bundle.ProgressMode

internal class DispatchLoadingEventLog(private val event: ProgressMode) : () -> Unit {
    override fun invoke() {
        // Only the mode's logName and progress appear in the message.
        Logger2.info(
            "CyrerexGardenGameWebFragment",
            "dispatchLoadingEvent: event=${event.logName}, progress=${event.progress}"
        )
    }
}
