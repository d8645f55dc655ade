/*
 * Declares the callbacks a chat screen implements so other code can push messages, member data,
 * relation and invite state, AI content, input, send button and loading changes to it.
 */
package chat.ui

import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.msg.msg_common.bean.AiContentsResponseBean
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

interface ChatView {
    fun loadConversationMsg(
        loadMore: Boolean,
        list: List<MsgBeanImpl>?
    )

    fun loadMemberInfo(memberBean: Member)

    fun attachConversation(conversation: ConversationBean?)

    fun setConversationId(conversationId: String?)

    fun updateMemberRelation(memberRelation: MemberRelation?)

    /**
     * Takes the same Member type as loadMemberInfo, written here with its full name.
     */
    fun notifyHighRiskHint(member: com.cydanix.core.common.data.member.Member)

    fun clearMessageInput()

    fun onBindChatBubble(
        conversationType: Int,
        msgType: Int
    )

    fun sendButtonEnable(isEnable: Boolean)

    fun notifyAiContents(
        isSolidHint: Boolean,
        aiContentsResponseBean: AiContentsResponseBean?
    )

    fun updateInviteState(isInvite: Boolean)

    fun deleteConversation(conversationId: String)

    fun notifyLoading(isShow: Int)
}
