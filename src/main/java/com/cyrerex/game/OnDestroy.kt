/*
 * Stateless singleton logging a fixed destroy message on each call.
 */
package com.cyrerex.game

import logging.Logger2

object OnDestroy : () -> Unit {
    override fun invoke() {
        Logger2.d("CyrerexGardenGameNativeFragment", "onDestroy")
    }
}
