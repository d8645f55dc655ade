/*
 * Declares what a chat message list adapter must provide on top of RecyclerView.Adapter: loading
 * data, updating the conversation and member, wiring the presenter and handler, switching edit
 * mode, and teardown. It has no behavior of its own, and each subclass decides how these calls
 * change its rows.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.conversation.ChatPresenter
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

abstract class IMsgAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract fun setListener(presenter: ChatPresenter)
    abstract fun release()
    abstract fun getUnreadCountMap(): HashMap<String, Int>
    abstract fun notifyDataChanged()
    abstract fun clearData()
    abstract fun reset()
    abstract fun updateConversation(conversation: ConversationBean?)
    abstract fun setHandler(handler: Handler)
    abstract fun setEditable(editable: Boolean)
    abstract fun setMessages(messages: List<MsgBeanImpl>)
    abstract fun updateRoomInfo(roomInfo: MemberStateExtModel.RoomInfo?)
    abstract fun attachView(view: View?, context: ViewGroup?)
    abstract fun updateMemberRelation(relation: MemberRelation?)
    /**
     * Both the previous and the current member state are passed, and either may be null, so an
     * implementation can compare them.
     */
    abstract fun updateMemberState(old: MemberStateExtModel?, new: MemberStateExtModel?)
    abstract fun setMember(member: Member?)
}
