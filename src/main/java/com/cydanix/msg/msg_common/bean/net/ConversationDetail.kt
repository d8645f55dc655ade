/*
 * Holds one conversation split into the caller's own side and the other party's side, and flattens
 * it into a ConversationBean. toConversation takes list-level state such as rank, hide flag,
 * unread count, preview and last update only from member_chat_user. It takes the peer id and the
 * target read time from target_chat_user. The two nested classes carry identical fields, so which
 * side a value comes from is decided only in toConversation.
 */
package com.cydanix.msg.msg_common.bean.net

import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MessageMemberBean
import com.daltavia.core.common.bean.BaseBean

/**
 * conversation detail bean
 */

class ConversationDetail: BaseBean() {

    var conversation_id: String = ""

    var chat_type: String? = null
    var chat_depth: Int = 0
    var chat_source: Int = 0
    var created_timestamp_in_ms: String? = null

    var member_chat_user: MemberChatUser? = null

    var target_chat_user: TargetChatUser? = null

    //自己的会话
    class MemberChatUser : BaseBean() {
        var user_id: String? = null
        var rank: Int = 0
        var status: Int = 0
        var hide_flag: Boolean = false
        var read_timestamp_in_ms: String? = null
        var avatar_url: String? = null
        var nick_name: String? = null
        var parent: String? = null
        var unread_count: Int = 0
        var preview: String? = null
        var update_timestamp: String? = null
    }

    //对方的
    class TargetChatUser : BaseBean() {
        var user_id: String? = null
        var rank: Int = 0
        var status: Int = 0
        var hide_flag: Boolean = false
        var read_timestamp_in_ms: String? = null
        var avatar_url: String? = null
        var nick_name: String? = null
        var parent: String? = null
        var unread_count: Int = 0
        var preview: String? = null
        var update_timestamp: String? = null
    }

    /**
     * Missing sides never throw: ids fall back to an empty string, numbers to 0 and hide_flag to
     * false, and other fields stay null. For example, a null target_chat_user gives user_id "" and
     * a user with id "" and null name and avatar.
     */
    fun toConversation() : ConversationBean {
        return ConversationBean().apply {
            this.id = conversation_id
            this.user_id = target_chat_user?.user_id ?:""
            this.rank = member_chat_user?.rank ?:0
            this.hide_flag = member_chat_user?.hide_flag ?:false
            this.conversation_type = chat_type
            this.target_read_at = target_chat_user?.read_timestamp_in_ms
            this.member_read_at = member_chat_user?.read_timestamp_in_ms
            this.create_timestamp = created_timestamp_in_ms
            this.last_msg_time = member_chat_user?.update_timestamp
            this.msg_preview = member_chat_user?.preview
            this.unreadCount = member_chat_user?.unread_count ?:0
            this.valid_rounds = chat_depth
            // Qualified with this@ConversationDetail because inside apply a bare chat_source would
            // resolve to the receiver's own property and assign it to itself.
            this.chat_source = this@ConversationDetail.chat_source
            this.parent = member_chat_user?.parent

            user = MessageMemberBean().apply {
                id = target_chat_user?.user_id ?:""
                nick_name = target_chat_user?.nick_name
                avatar_url = target_chat_user?.avatar_url
            }

            selfCoverInfo = MessageMemberBean().apply {
                id = member_chat_user?.user_id ?:""
                nick_name = member_chat_user?.nick_name
                avatar_url = member_chat_user?.avatar_url
            }
        }
    }
}
