/*
 * Stateless singleton callback; each call writes one fixed onDestroyView info line.
 */
package com.cyrerex.game

import logging.Logger2

internal object DestroyViewLog : () -> Unit {
    override fun invoke() {
        Logger2.info("CyrerexGardenGameWebFragment", "onDestroyView")
    }

}
