package com.cyrerex.member.fragment

import com.daltavia.mvvm.LiveDataBus
import eventbus.LoadingEvent

object CancelLoadingAction : () -> Unit {
    override fun invoke() {
        // Posts LoadingEvent(false) to every observer of the shared LoadingEvent channel.
        LiveDataBus.getInstance().getChannel(LoadingEvent::class.java).postValue(LoadingEvent(false))
    }
}
