/*
 * Asks the fragment to request its data again, then posts a RefreshSignal on the EventBus.
 */
package com.cyrerex.member.fragment

import app.eventbus.EventBus
import app.model.RefreshSignal

class RefreshDataAction(private val fragment: JhMemberInfoFragment) : () -> Unit {
    override fun invoke() {
        fragment.requestData()
        EventBus.post(RefreshSignal())
    }
}
