package com.cyrerex.member.fragment

import eventbus.EventBusManager
import app.model.RefreshSignal

class RequestDataAndPostSecond(
    private val fragment: JhNoClickMemberInfoFragment,
) : () -> Unit {
    override fun invoke() {
        // Same order as RequestDataAndPostFirst, but posts RefreshSignal instead of ShowSignal.
        fragment.requestData()
        EventBusManager.post(RefreshSignal())
    }
}
