package com.cydanix.dranolor.dranolor_api.fishing.view

import com.cydanix.dranolor.dranolor_api.fishing.JhFishingGameViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 钓鱼浮层 View 的数据监听协程：在同一作用域内启动各项数据监听。
 */
/**
 * Each observer is launched as its own child of the caller's scope, so they run concurrently and
 * are cancelled together with that scope.
 */
class ObserveDataCoroutine(
    val model: JhFishingGameViewModel,
    val view: JhFishingGameOverlayView,
) {
    /**
     * The body never suspends: it launches four jobs and returns at once without waiting for them.
     */
    fun invokeSuspend(scope: CoroutineScope) {
        scope.launch { LoadStateObserver(model, view).observe() }
        scope.launch { RareNoticeObserver(view).observe() }
        scope.launch { RareShadowObserver(model, view).observe() }
        scope.launch { NativeUiVisibilityObserver(model, view).observe() }
    }
}
