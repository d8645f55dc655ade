package com.cydanix.msg.msg_api.conversation

import android.view.View
import app.env.ToastUtils
import app.session2.MemberSession
import com.daltavia.core.common.listeners.NoDoubleClickListener
import router.Router

/** Chat with one's cp, left entry: opens the CP space page (not in young mode). */
class CpIntimacyLeftClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View?) {
        val me = MemberSession.storage.member
        if (me.is_young == true) {
            ToastUtils.showToast("未成年人模式下，该功能禁用")
            return
        }
        Router.build("/space/cp/main")
            .withParam("member_id", me.id)
            .withParam("target_id", me.cp?.member?.id)
            .navigate()
    }
}
