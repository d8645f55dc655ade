/*
 * Fills mFamilyId from the current room when no family_id was injected, before calling the
 * parent's onResume.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import dranolor.state.DranoLorState

/** 厅管理（/public/live/hall/manage）：管理当前所在房间的家族，流程同家族管理页。 */
class HallManageFragment : NewFamilyManageFragment() {
    override fun onResume() {
        if (mFamilyId == null) mFamilyId = DranoLorState.getCurrentRoom()?.id
        super.onResume()
    }
}
