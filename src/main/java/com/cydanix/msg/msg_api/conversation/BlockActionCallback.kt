package com.cydanix.msg.msg_api.conversation

import app.env.ToastUtils
import com.cydanix.msg.msg_common.msg.bean.ConversationBean

/**
 * Confirmed "block" from the chat menu: blocks the conversation's partner, or unblocks one the chat's relation has
 * blocked (its 解除拉黑); the chat's relation then says so.
 */
class BlockActionCallback(
    private val fragment: ConversationFragment,
    private val conversation: ConversationBean?,
) : () -> Unit {
    override fun invoke() {
        val user = conversation?.user ?: return
        if (fragment.currentRelation?.is_black == true) return fragment.repository.unblockUser(user.id, BlackRelationSetter(fragment))
        fragment.repository.blockUser(user.id, user.member_id.toString()) { blocked ->
            ToastUtils.showToast(if (blocked) "已拉黑" else "操作失败")
            if (blocked) BlackRelationSetter(fragment)(true)
        }
    }
}
