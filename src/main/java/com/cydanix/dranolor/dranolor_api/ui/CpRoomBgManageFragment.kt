package com.cydanix.dranolor.dranolor_api.ui

import com.cydanix.dranolor.dranolor_api.PublicLiveBackgroundSelectFragment
import com.cydanix.dranolor.dranolor_api.R

/** The cp room's background management (/friend/live/cp_room_bg_manage): the room background list and switch of its owner. */
class CpRoomBgManageFragment : PublicLiveBackgroundSelectFragment() {
    override val pageTitle: Int get() = R.string.fam_cp_room_bg_title
}
