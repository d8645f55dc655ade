package com.cyrerex.game

import logging.Logger2

/**
 * Stateless singleton callback; each call writes one fixed onViewCreated info line.
 */
internal object ViewCreatedLog : () -> Unit {
    override fun invoke() {
        Logger2.info("CyrerexGardenGameWebFragment", "onViewCreated")
    }

}
