/*
 * Callback that binds CP data into the conversation header card from the hint-card result, the
 * today task and the conversation. After 200 ms it scrolls the list to position 0 if the fragment
 * holds any messages.
 */
package com.cydanix.msg.msg_api.conversation

import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.HintCardApiResult
import com.cydanix.msg.msg_common.msg.bean.RelationSpaceTodayTaskBean
import task.TaskRunner

internal class ConversationFragmentBindCpResult(
    private val binding: MsgFragmentConversationBinding,
    private val result: HintCardApiResult,
    private val conversationBean: ConversationBean,
    private val fragment: ConversationFragment
) : (RelationSpaceTodayTaskBean) -> Unit {
    /**
     * Unlike the close-friend callback, bean and conversationBean are non-null here, and no freeze
     * warning is inserted.
     */
    override fun invoke(bean: RelationSpaceTodayTaskBean) {
        binding.conversationHeaderCard.bindCpData(result, bean, conversationBean)
        TaskRunner.runDelayed(200L) {
            if (fragment.msgList.size > 0) {
                binding.recyclerView.scrollToPosition(0)
            }
        }
    }
}
