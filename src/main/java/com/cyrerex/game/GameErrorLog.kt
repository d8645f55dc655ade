/*
 * Callback that logs a game error at error level with its context.
 */
package com.cyrerex.game

import com.telnolio.playlink.exceptions.PlayLinkException
import logging.Logger2

internal class GameErrorLog(
    private val errorCode: Int,
    private val exception: PlayLinkException,
    private val description: String
) : () -> Unit {
    override fun invoke() {
        // The exception's message and cause each print as null when absent.
        Logger2.error(
            "CyrerexGardenGameWebFragment",
            "onGameError: errorCode=$errorCode,e=${exception.message},${exception.cause} description=$description"
        )
    }
}
