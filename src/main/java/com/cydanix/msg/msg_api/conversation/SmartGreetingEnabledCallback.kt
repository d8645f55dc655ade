/*
 * When enabling smart greeting succeeded, marks it enabled on the presenter and shows a toast
 * saying where to turn it off. Failures are ignored.
 */
package com.cydanix.msg.msg_api.conversation

import app.env.ToastUtils

class SmartGreetingEnabledCallback(private val fragment: ConversationFragment) : (Boolean) -> Unit {
    override fun invoke(ok: Boolean) {
        if (!ok) return
        fragment.conversationPresenter?.setSmartGreetingEnabled(true)
        ToastUtils.show("成功开启智能招呼，可在更多-智能招呼设置中关闭")
    }
}
