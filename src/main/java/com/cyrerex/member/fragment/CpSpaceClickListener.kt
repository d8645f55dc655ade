package com.cyrerex.member.fragment

import android.view.View
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.listeners.NoDoubleClickListener
import router.Router

internal class CpSpaceClickListener : NoDoubleClickListener {
    private val member: Member

    constructor(member: Member) {
        this.member = member
    }

    override fun onNoDoubleClick(view: View?) {
        // target_id is null when the member has no cp or cp member. member_id is this member's own
        // id.
        Router.build("/open/dialog/cp/space")
            .withParam("target_id", member.cp?.member?.id)
            .withParam("member_id", member.id)
            .withParam("intimacy_relation", INTIMACY_RELATION_SPACE)
            .navigate()
    }

    private companion object {
        private const val INTIMACY_RELATION_SPACE = 1
    }
}
