/*
 * Stateless singleton logging the game-loading stage on each call.
 */
package com.cyrerex.game

import logging.Logger2

object OnGameLoading : () -> Unit {
    override fun invoke() {
        Logger2.d("CyrerexGardenGameNativeFragment", "onGameLoading")
    }
}
