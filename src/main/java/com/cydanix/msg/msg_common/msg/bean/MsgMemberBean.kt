/*
 * Carries a message row and its sender's profile fields in one flat object. newMsg splits it into
 * a MsgBean with a nested MessageMemberBean and wraps that in MsgBeanImpl.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class MsgMemberBean : BaseBean() {
    var add_integral: String? = null
    var age: Int = 0// 年龄
    var avatar_url: String? = null// 头像url
    var content: String? = null// 消息内容 json
    var conversation_id: String? = null// 会话id
    var created_at: String? = null// 创建时间
    var icon_status: IconStatus? = null
    var member_id: String? = null
    var meta_type: String? = null// 消息类型
    var msg_source: Int? = null// 消息通道类型
    var msg_status: MsgStatus? = null// 消息状态
    var nick_name: String? = null// 昵称
    var id: String = ""// 消息id
    var seq_id: String = ""// 消息体序号
    var encryption_type: String? = "UNKNOW"// 消息是否加密
    var sex: Int = -1 // 性别, -1 为默认值
    var msg_lock: Int? = 0// 是否上锁了

    /**
     * Builds a new MsgBean rather than sharing state, copying each message field and moving age,
     * sex, avatar, nickname and icon status into member. No conversation is set, so the wrapper's
     * conversationId is empty and validRounds is 0. Later edits to this object do not reach the
     * result.
     */
    fun newMsg(): MsgBeanImpl {

        val bean = MsgBean().apply {
            content = this@MsgMemberBean.content
            conversation_id = this@MsgMemberBean.conversation_id
            created_at = this@MsgMemberBean.created_at
            id = this@MsgMemberBean.id
            seq_id = this@MsgMemberBean.seq_id
            member_id = this@MsgMemberBean.member_id
            meta_type = this@MsgMemberBean.meta_type
            msg_status = this@MsgMemberBean.msg_status
            encryption_type = this@MsgMemberBean.encryption_type
            member = MessageMemberBean().apply {
                age = this@MsgMemberBean.age
                sex = this@MsgMemberBean.sex
                avatar_url = this@MsgMemberBean.avatar_url
                nick_name = this@MsgMemberBean.nick_name
                icon_status = this@MsgMemberBean.icon_status
            }
            msg_lock = this@MsgMemberBean.msg_lock
            add_integral = this@MsgMemberBean.add_integral
            msg_source = this@MsgMemberBean.msg_source
        }
        return MsgBeanImpl(bean)
    }
}
