/*
 * When nameplate editing is allowed, opens the fragment's edit dialog for the family nameplate
 * with the current value filled in.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * 家族铭牌点击事件
 */
class NameplateClickListener(
        private val isAllowFamilyPlate: Boolean,
        private val fragment: NewFamilyManageFragment
) : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        if (!isAllowFamilyPlate) return
        // Null when the family info, room or ext is missing; the dialog then gets null as its
        // starting value.
        val family_nameplates = fragment.mFamilyInfoBean?.room?.ext?.family_nameplates
        fragment.showEditInputDialog("nameplate", "家族铭牌", 5, family_nameplates, "家族铭牌")
    }
}
