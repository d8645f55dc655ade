package com.cydanix.dranolor.dranolor_api.dialog

import android.view.View
import com.cydanix.core.common.data.member.Family
import com.daltavia.core.common.listeners.NoDoubleClickListener
import router.Router

/** The family row of the member card: opens the member's family page (a family's room id is its id). */
class PublicLiveMemberDialogBindFamilyRankClick {
    fun click(family: Family): View.OnClickListener = object : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View?) {
            Router.build("/public/live/family/info").withParam("room_id", family.id?.toString()).navigate()
        }
    }
}
