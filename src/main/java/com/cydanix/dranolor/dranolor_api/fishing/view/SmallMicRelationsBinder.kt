/*
 * Callback for a relation lookup that binds the result into an intimacy connect view, but only
 * while both members on that view are set.
 */
package com.cydanix.dranolor.dranolor_api.fishing.view

import android.view.View
import com.cydanix.dranolor.dranolor_api.bean.PersonIntimacyRelationItem
import com.cydanix.dranolor.dranolor_api.view.PublicLiveIntimacyConnectView
import logging.Logger2

internal class SmallMicRelationsBinder(
    private val view: PublicLiveIntimacyConnectView,
    private val index: Int
) : Function3<Boolean, Boolean, PersonIntimacyRelationItem?, Unit> {
    override fun invoke(success: Boolean, cached: Boolean, items: PersonIntimacyRelationItem?) {
        val leftNow = view.mLeftMember
        val rightNow = view.mRightMember
        // Members are read when the callback runs; if either is null, the view is cleared and
        // hidden and the items are ignored.
        if (leftNow == null || rightNow == null) {
            view.bind(null)
            view.visibility = View.GONE
            return
        }
        // Items are bound whatever success and cached say, null included; those two flags are only
        // logged.
        view.bind(items)
        Logger2.log(
            "JhFishingOverlay",
            "bindSmallMicRelations index=$index success=$success cached=$cached"
        )
    }
}
