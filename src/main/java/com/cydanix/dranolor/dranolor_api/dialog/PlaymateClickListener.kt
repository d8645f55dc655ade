package com.cydanix.dranolor.dranolor_api.dialog

import android.view.View
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.daltavia.core.common.listeners.NoDoubleClickListener
import router.Router

/** The member card's "加玩伴" row: closes the card and opens the playmate binding dialog for [member]. */
class PlaymateClickListener(
    private val dialog: PublicLiveMemberDialog,
    private val member: Member,
    private val relation: MemberPlaymateRelation,
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        dialog.dismissAllowingStateLoss()
        Router.build("/bind/playmate/dialog")
            .withParam("target_member", member)
            .withParam("is_free", relation.status == "need_free_playmate")
            .navigate()
    }
}
