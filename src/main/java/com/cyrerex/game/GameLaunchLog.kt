package com.cyrerex.game

import logging.Logger2

/**
 * Stateless singleton callback; each call writes one fixed onGameLaunch info line.
 */
internal object GameLaunchLog : () -> Unit {
    override fun invoke() {
        Logger2.info("CyrerexGardenGameWebFragment", "onGameLaunch")
    }

}
