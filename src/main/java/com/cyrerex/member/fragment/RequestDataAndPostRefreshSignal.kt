package com.cyrerex.member.fragment

import eventbus.EventBusManager
import app.model.RefreshSignal

class RequestDataAndPostRefreshSignal(
    private val fragment: JhNoClickMemberInfoFragment,
) : () -> Unit {
    override fun invoke() {
        // Same order as RequestDataAndPostShowSignal, but posts RefreshSignal instead of ShowSignal.
        fragment.requestData()
        EventBusManager.post(RefreshSignal())
    }
}
