/*
 * Toggles the family's join limit when editing it is allowed, and submits the new value through
 * the fragment as a join_limit edit.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * 加入方式点击事件
 */
class JoinWayClickListener(
        private val isAllowFamilyJoinway: Boolean,
        private val fragment: NewFamilyManageFragment
) : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        if (!isAllowFamilyJoinway) return
        // Example: a stored limit of -1 submits 1; any other value, or missing family info,
        // submits -1.
        val isUnlimited = fragment.mFamilyInfoBean?.room?.family_join_limit == -1
        val joinLimit = if (isUnlimited) 1 else -1
        fragment.submitEditItem("join_limit", "$joinLimit")
    }
}
