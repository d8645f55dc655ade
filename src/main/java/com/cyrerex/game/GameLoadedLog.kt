package com.cyrerex.game

import logging.Logger2

/**
 * Stateless singleton callback; each call writes one fixed onGameLoaded info line.
 */
internal object GameLoadedLog : () -> Unit {
    override fun invoke() {
        Logger2.info("CyrerexGardenGameWebFragment", "onGameLoaded")
    }

}
