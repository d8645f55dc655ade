/*
 * Callback that logs one info line recording whether full screen is opening or closing.
 */
package com.cyrerex.game

import logging.Logger2

internal class CocosFullScreenLog(private val isOpen: Boolean) : () -> Unit {
    override fun invoke() {
        Logger2.info("CyrerexGardenGameWebFragment", "handleCocosChangeFullScreen: isOpen=$isOpen")
    }
}
