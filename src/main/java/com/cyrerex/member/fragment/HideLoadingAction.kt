/*
 * Posts LoadingEvent(false) on the LiveDataBus, so loading-state observers receive a false value.
 */
package com.cyrerex.member.fragment

import com.daltavia.mvvm.LiveDataBus
import eventbus.LoadingEvent

object HideLoadingAction : () -> Unit {
    override fun invoke() {
        LiveDataBus.get().with(LoadingEvent::class.java).postValue(LoadingEvent(false))
    }
}
