/*
 * Receives whether a back press forwarded to the game was handled, clearing its pending timeout
 * and callback before anything else.
 */
package com.cyrerex.game

private class AndroidBackHandlerCallback(
    private val fragment: CyrerexGardenGameNativeFragment
) : (Boolean) -> Unit {
    override fun invoke(handled: Boolean) {
        fragment.clearAndroidBackTimeout()
        fragment.pendingAndroidBackCallback = null
        // An unhandled press falls back to the fragment's default back behavior.
        if (handled) {
            return
        }
        fragment.dispatchDefaultBackPressed()
    }
}
