/*
 * Loads the game only while the fragment is added to its host.
 */
package com.core.cocos.game_engine_misanix.ui

internal class LoadGameIfAdded(private val fragment: TTWebGameFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.isAdded) fragment.loadGame()
    }
}
