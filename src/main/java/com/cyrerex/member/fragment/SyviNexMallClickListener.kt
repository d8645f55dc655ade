/*
 * Click handler that blocks members flagged as young with an underage toast and otherwise opens
 * the dress-up mall route.
 */
package com.cyrerex.member.fragment

import android.view.View
import app.env.ToastUtils
import app.session2.MemberSession
import com.daltavia.core.common.listeners.NoDoubleClickListener
import router.Router

class SyviNexMallClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View) {
        // Only an explicit true blocks the click; a null is_young falls through to the mall.
        if (MemberSession.getStorage().getMember().is_young == true) {
            ToastUtils.showToast("未成年人不允许使用此功能")
            return
        }
        // 装扮商城
        Router.build("/member/dress_up/mall")
            .navigate()
    }
}
