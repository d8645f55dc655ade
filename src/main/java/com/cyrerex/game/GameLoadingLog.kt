package com.cyrerex.game

import logging.Logger2

/**
 * Stateless singleton callback; each call writes one fixed onGameLoading info line.
 */
internal object GameLoadingLog : () -> Unit {

    override fun invoke() {
        Logger2.info("CyrerexGardenGameWebFragment", "onGameLoading")
    }

}
