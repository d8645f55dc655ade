/*
 * Action that reloads the fragment's data and then posts a ShowSignal on the event bus.
 */
package com.cydanix.member.info.frament

import eventbus.EventBusManager
import app.model.ShowSignal

/**
 * 请求数据
 */
internal class RequestDataAction(private val fragment: NoClickMemberInfoFragment) : () -> Unit {
    override fun invoke() {
        fragment.requestData()
        EventBusManager.post(ShowSignal())
    }
}
