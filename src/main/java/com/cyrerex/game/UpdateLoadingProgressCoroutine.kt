/*
 * Moves fake progress one step per delay from start+1 through end. For example, start 10 and end
 * 13 renders 11, 12 and 13, but only values above loadingProgress; nothing runs when end <= start.
 */
package com.cyrerex.game

import kotlinx.coroutines.delay

/**
 * 假的进度条更新
 **/
suspend fun CyrerexGardenGameWebFragment.updateLoadingProgress(start: Int, end: Int, delayInMillis: Long) {
    for (progress in start + 1..end) {
        delay(delayInMillis)
        if (progress > loadingProgress) {
            renderLoadingProgress(progress)
        }
    }
}
