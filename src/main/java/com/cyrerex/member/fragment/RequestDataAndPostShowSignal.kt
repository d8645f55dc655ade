/*
 * Calls the fragment's requestData first, and only after that call returns posts a ShowSignal on
 * the event bus.
 */
package com.cyrerex.member.fragment

import app.model.ShowSignal
import eventbus.EventBusManager

class RequestDataAndPostShowSignal(
    private val fragment: JhNoClickMemberInfoFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.requestData()
        EventBusManager.post(ShowSignal())
    }
}
