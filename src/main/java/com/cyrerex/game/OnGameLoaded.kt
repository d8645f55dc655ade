/*
 * Stateless singleton logging the game-loaded stage on each call.
 */
package com.cyrerex.game

import logging.Logger2

object OnGameLoaded : () -> Unit {
    override fun invoke() {
        Logger2.d("CyrerexGardenGameNativeFragment", "onGameLoaded")
    }
}
