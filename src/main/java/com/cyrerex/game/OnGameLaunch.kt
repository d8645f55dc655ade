/*
 * Stateless singleton logging the game launch stage on each call.
 */
package com.cyrerex.game

import logging.Logger2

object OnGameLaunch : () -> Unit {
    override fun invoke() {
        Logger2.d("CyrerexGardenGameNativeFragment", "onGameLaunch (PL_Launch)")
    }
}
