package com.daltavia.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import refresh.RefreshState

/** The refresh header of a [UiKitRefreshLayout]: it follows the layout's state and reports each change. */
class UiKitClassicsRefreshHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var state = RefreshState.None
        private set
    private var stateCallBack: ((RefreshState, RefreshState) -> Unit)? = null

    fun setStateCallBack(callBack: ((RefreshState, RefreshState) -> Unit)?) { stateCallBack = callBack }

    fun onStateChanged(newState: RefreshState) {
        val old = state
        if (old == newState) return
        state = newState
        stateCallBack?.invoke(old, newState)
    }
}
