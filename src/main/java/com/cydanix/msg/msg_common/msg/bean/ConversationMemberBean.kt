/*
 * Holds a conversation and its chat partner's profile in one flat object. toConversationBean
 * splits it into a ConversationBean with a nested MessageMemberBean and a MemberStateExtModel.
 * Each call builds new objects and copies fields one by one. Fields that are not copied, such as
 * register_at, keep the target objects' defaults.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.cydanix.core.common.data.member.MemberStateExtModel
import com.daltavia.core.common.bean.BaseBean

class ConversationMemberBean : BaseBean() {

    var id: String = "0"

    var user_id: String = ""

    var encryption_type: String? = "UNKNOW"

    /**
     * [ConversationBean.LOCAL_CONVERSATION_TYPE_ASSISTANT] 私信小助手
     * [ConversationBean.LOCAL_CONVERSATION_TYPE_NORMAL] 普通消息
     * [ConversationBean.LOCAL_CONVERSATION_TYPE_MESSAGE_BOX] 消息盒子
     */
    var conversation_type: String? = null

    var chat_source: Int? = null

    var hide_flag: Boolean? = null

    var last_msg_time: String? = null

    var create_timestamp: String? = null

    var member_read_at: String? = null

    var msg_preview: String? = null

    var content: String? = null

    var rank: Int = 0

    var target_read_at: String? = null

    var unreadCount: Int = 0

    var valid_rounds: Int = 0

    var nick_name: String? = null

    /**
     * member_id and sex default to -1 rather than 0, and toConversationBean passes these defaults
     * through unchanged.
     */
    var member_id: Int = -1

    var avatar_url: String? = null

    var age: Int = 0

    var sex: Int = -1

    /**
     * 当前聊天对象的状态
     */
    var icon_status: IconStatus? = null

    /**
     * 大厅类型
     */
    var hall_type: Int? = null

    /**
     * 私信收发双方的亲密关系
     */
    var intimacy_relation: Int? = null

    /**
     * 私信收发双方的关系
     */
    var relation: Int? = null

    /**
     * 注册时间
     */
    var register_at: String? = null

    /**
     * 是否有师徒关系
     */
    @JvmField
    var is_mentor: Boolean? = null

    @JvmField
    var is_playmate: Boolean? = null

    /**
     * 是否在消息盒子中
     */
    var in_message_box: Boolean = false

    /**
     * 上次麦上牵手时间
     */
    var last_mic_together_time: Long? = null

    /**
     * 上次房间送礼时间
     */
    var last_room_gift_time: Long? = null

    fun toConversationBean(): ConversationBean {
        val result = ConversationBean()
        val userBean = MessageMemberBean()
        // The result keeps a reference to userBean, so the values written to userBean below appear
        // in result.user.
        result.user = userBean;

        result.id = id
        result.chat_source = chat_source
        result.hide_flag = hide_flag
        result.conversation_type = conversation_type
        result.create_timestamp = create_timestamp
        result.last_msg_time = last_msg_time
        result.member_read_at = member_read_at
        result.msg_preview = msg_preview
        result.content = content
        result.rank = rank
        result.target_read_at = target_read_at
        result.unreadCount = unreadCount
        result.user_id = user_id
        result.valid_rounds = valid_rounds
        result.encryption_type = encryption_type

        userBean.age = age
        userBean.avatar_url = avatar_url
        userBean.member_id = member_id
        userBean.nick_name = nick_name
        userBean.sex = sex
        // The member bean's id is the partner's user_id, not the conversation id copied into
        // result.id.
        userBean.id = user_id
        userBean.icon_status = icon_status
        userBean.hall_type = hall_type
        userBean.intimacy_relation = intimacy_relation
        userBean.relation = relation
        userBean.is_mentor = is_mentor
        userBean.is_playmate = is_playmate
        // stateInfo repeats user_id and the four relation fields, so code that reads stateInfo
        // sees the same values as userBean.
        var stateInfo = MemberStateExtModel()
        stateInfo.user_id = user_id
        stateInfo.intimacy_relation = intimacy_relation
        stateInfo.relation = relation
        stateInfo.is_mentor = is_mentor
        stateInfo.is_playmate = is_playmate
        userBean.stateInfo = stateInfo

        result.in_message_box = in_message_box
        result.last_mic_together_time = last_mic_together_time
        result.last_room_gift_time = last_room_gift_time
        return result
    }
}
