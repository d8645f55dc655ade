package com.cyrerex.member.fragment

import android.view.View
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.listeners.NoDoubleClickListener
import router.Router
import app.session2.MemberSession
import app.env.ToastUtils

class CpSpaceClickListener(private val debug: Boolean, private val member: Member) : NoDoubleClickListener() {
    constructor(member: Member) : this(false, member)

    override fun onNoDoubleClick(view: View?) {
        val session = MemberSession
        val storage = session.storage
        // This local member shadows the constructor one. It is the session's member and is used
        // only for the young-mode check.
        val member = storage.member
        val young = member.is_young == true
        if (young) {
            ToastUtils.show("未成年人模式下，该功能禁用")
            return
        }
        // Debug opens the CP space page directly. Otherwise a dialog route gets the same ids plus
        // intimacy_relation 1. target_id is null when the member has no cp or cp member; member_id
        // is this member's own id.
        if (debug) {
            Router.build("/space/cp/main")
                .addParam("member_id", this.member.id)
                .addParam("target_id", this.member.cp?.member?.id)
                .navigate()
        } else {
            Router.build("/open/dialog/cp/space")
                .addParam("target_id", this.member.cp?.member?.id)
                .addParam("member_id", this.member.id)
                .addParam("intimacy_relation", INTIMACY_RELATION_SPACE)
                .navigate()
        }
    }

    private companion object {
        private const val INTIMACY_RELATION_SPACE = 1
    }
}
