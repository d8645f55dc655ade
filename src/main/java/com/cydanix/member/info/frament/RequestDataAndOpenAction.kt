/*
 * Action that reloads the fragment's data and then posts an OpenSignal on the event bus.
 */
package com.cydanix.member.info.frament

import eventbus.EventBusManager
import event.OpenSignal

/**
 * 请求数据并打开
 */
internal class RequestDataAndOpenAction(private val fragment: NoClickMemberInfoFragment):()->Unit {
    override fun invoke() {
        fragment.requestData()
        EventBusManager.post(OpenSignal())
    }
}
