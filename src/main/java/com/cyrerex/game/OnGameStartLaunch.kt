/*
 * Stateless singleton logging the start-of-launch stage on each call.
 */
package com.cyrerex.game

import logging.Logger2

object OnGameStartLaunch : () -> Unit {
    override fun invoke() {
        Logger2.d("CyrerexGardenGameNativeFragment", "onGameStartLaunch")
    }
}
