package com.cydanix.msg.msg_api.conversation

import android.view.View
import app.session2.MemberSession
import com.daltavia.core.common.listeners.NoDoubleClickListener
import router.Router

/** Chat with one's cp, right entry: opens the CP space dialog for the pair. */
class CpIntimacyRightClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View?) {
        val me = MemberSession.storage.member
        Router.build("/open/dialog/cp/space")
            .withParam("target_id", me.cp?.member?.id)
            .withParam("member_id", me.id)
            .withParam("intimacy_relation", 1)
            .navigate()
    }
}
