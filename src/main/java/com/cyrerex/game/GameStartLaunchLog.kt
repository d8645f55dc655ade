package com.cyrerex.game

import logging.Logger2

/**
 * Stateless singleton callback; each call writes one fixed onGameStartLaunch info line.
 */
internal object GameStartLaunchLog : () -> Unit {
    override fun invoke() {
        Logger2.info("CyrerexGardenGameWebFragment", "onGameStartLaunch: ")
    }
}
