/*
 * Callback that runs with the relation-space today task once it is available. It binds
 * close-friend data into the conversation header card and lets the fragment insert a freeze
 * warning for the relation. It then scrolls the message list to the top after a delay.
 */
package com.cydanix.msg.msg_api.conversation

import com.cydanix.msg.msg_api.databinding.MsgFragmentConversationBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.HintCardApiResult
import com.cydanix.msg.msg_common.msg.bean.RelationSpaceTodayTaskBean
import task.TaskRunner

internal class ConversationFragmentBindCloseFriendResult(
    private val binding: MsgFragmentConversationBinding,
    private val result: HintCardApiResult,
    private val conversationBean: ConversationBean?,
    private val fragment: ConversationFragment
) : (RelationSpaceTodayTaskBean?) -> Unit {
    override fun invoke(today: RelationSpaceTodayTaskBean?) {
        // Both today and conversationBean may be null, and they are passed to bindCloseFriendData
        // as they are.
        binding.conversationHeaderCard.bindCloseFriendData(result, today, conversationBean)
        fragment.maybeInsertRelationFreezeWarnMock(result.relation)
        // Scrolling runs 200 ms later rather than at once, and the size check skips it when
        // msgList is empty.
        TaskRunner.runDelayed(200L) {
            if (fragment.msgList.size > 0) {
                binding.recyclerView.scrollToPosition(0)
            }
        }
    }
}
