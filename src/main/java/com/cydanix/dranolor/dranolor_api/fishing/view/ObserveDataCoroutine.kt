package com.cydanix.dranolor.dranolor_api.fishing.view

import com.cydanix.dranolor.dranolor_api.fishing.JhFishingGameViewModel
import coroutineimpl.ContinuationImpl2
import coroutineimpl.DebugMetadata
import coroutines.Continuation
import functions.Function2
import intrinsics.CoroutineSuspendedKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import runtime.ResultKt

/**
 * 钓鱼浮层 View 的数据监听协程：在同一作用域内启动各项数据监听。
 */
@DebugMetadata(
    c = "com.cydanix.dranolor.dranolor_api.fishing.view.JhFishingGameOverlayView\$observeData\$1",
    f = "JhFishingGameOverlayView.kt",
    l = [],
    m = "invokeSuspend",
)
/**
 * Each observer is launched as its own child of the caller's scope, so they run concurrently and
 * are cancelled together with that scope.
 */
class ObserveDataCoroutine(
    val model: JhFishingGameViewModel,
    val view: JhFishingGameOverlayView,
    completion: Continuation<in ObserveDataCoroutine>?,
) : ContinuationImpl2(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<in Unit>, Any?> {

    var label = 0
    var result: Any? = null

    /**
     * Builds a fresh instance for every start; the scope passed in as value is kept in result for
     * invokeSuspend to read.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val coroutine = ObserveDataCoroutine(model, view, completion as Continuation<in ObserveDataCoroutine>)
        coroutine.result = value
        @Suppress("UNCHECKED_CAST")
        return coroutine as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<in Unit>): Any? {
        return (create(p1, p2) as ObserveDataCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(value: Any?): Any? {
        CoroutineSuspendedKt.getCOROUTINE_SUSPENDED()
        // Label 0 is the only state. The body never suspends: it launches four jobs and returns
        // Unit at once without waiting for them.
        if (label == 0) {
            ResultKt.throwOnFailure(value)
            val scope = result as CoroutineScope
            scope.launch(block = LoadStateObserver(model, view, null))
            scope.launch(block = RareNoticeObserver(view, null))
            scope.launch(block = RareShadowObserver(model, view, null))
            scope.launch(block = NativeUiVisibilityObserver(model, view, null))
            return Unit
        }
        // Any other label means the body was resumed without first being started through invoke.
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
}
