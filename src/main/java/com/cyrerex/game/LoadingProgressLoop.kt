/*
 * Steps loading progress from from+1 up to to, waiting delayMs before each step and never lowering
 * the shown value.
 */
package com.cyrerex.game

import kotlinx.coroutines.delay

private suspend fun CyrerexGardenGameNativeFragment.runLoadingProgressLoop(
    from: Int,
    to: Int,
    delayMs: Long
) {
    // If to is not above from, the range is empty and nothing renders.
    for (p in (from + 1)..to) {
        delay(delayMs)
        if (p > loadingProgress) {
            renderLoadingProgress(p)
        }
        if (p == to) return
    }
}
