package com.cyrerex.game

import logging.Logger2

/**
 * Callback that logs one info line holding the requested jump route string.
 */
internal class CocosJumpRouteLog(private val jumpRoute: String) : () -> Unit {
    override fun invoke() {
        Logger2.info("CyrerexGardenGameWebFragment", "handleCocosJumpRoute: jumpRoute=$jumpRoute")
    }
}
