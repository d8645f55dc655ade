/*
 * Asks the fragment to request its data, then posts a ShowSignal on the EventBus instead of a
 * RefreshSignal.
 */
package com.cyrerex.member.fragment

import app.eventbus.EventBus
import app.model.ShowSignal

class RequestDataAction(private val fragment: JhMemberInfoFragment) : () -> Unit {
    override fun invoke() {
        fragment.requestData()
        EventBus.post(ShowSignal())
    }
}
