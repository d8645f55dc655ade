package com.cyrerex.game

import app.analytics2.GameLoadTracker
import android.view.View
import kotlinx.coroutines.delay
import garden.bundle.ProgressMode

/**
 * 游戏加载超时检测，超时后强制Hide Loading并显示错误页
 */
suspend fun scheduleGameLoadTimeout(
    fragment: CyrerexGardenGameNativeFragment,
    timeoutMs: Long,
) {
    // If the calling coroutine is cancelled before timeoutMs, the check never runs.
    delay(timeoutMs)
    // Acts only while the game is unlaunched and loading is still shown; otherwise it does
    // nothing.
    if (!fragment.isGameLaunched && fragment.loadingView?.visibility == View.VISIBLE) {
        GameLoadTracker.trackLoadError(fragment.mGameId, "load timeout", -1, "game", "native")
        fragment.dispatchLoadingEvent(ProgressMode.Hide)
        fragment.resetLoadingProgressInternal(false)
        fragment.isNativeGameLoadInFlight = false
        fragment.showGameError("load timeout")
    }
}
