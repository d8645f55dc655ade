package com.cyrerex.member.fragment

import com.daltavia.mvvm.LiveDataBus
import message.AppInfo

object CancelLoadingAction : () -> Unit {
    override fun invoke() {
        // Posts AppInfo(false) to every observer of the shared AppInfo channel.
        LiveDataBus.getInstance().getChannel(AppInfo::class.java).postValue(AppInfo(false))
    }
}
