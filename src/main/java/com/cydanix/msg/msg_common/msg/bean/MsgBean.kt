/*
 * Stores one chat message as a Room row in table msg, keyed by a unique id; fields marked @Ignore
 * are not stored and live only on in-memory instances. newMsg wraps the bean in MsgBeanImpl, which
 * reads its typed content.
 */
package com.cydanix.msg.msg_common.msg.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

import com.daltavia.core.common.bean.BaseBean

@Entity(tableName = "msg", indices = [Index("id", unique = true)])
class MsgBean : BaseBean() {
    var add_integral: String? = null
    var content: String? = null// 消息内容 json
    @Ignore
    var conversation: ConversationBean? = null// 会话
    var conversation_id: String? = null// 会话id
    var created_at: String? = null// 创建时间
    @Ignore
    var error: String? = null
    @Ignore
    var member: MessageMemberBean? = null
    var member_id: String? = null
    var meta_type: String? = null// 消息类型
    @Ignore
    var msg_preview: String? = null //消息预览文字
    var msg_source: Int? = null// 消息通道类型
    var msg_status: MsgStatus? = null// 消息状态
    var encryption_type: String? = "UNKNOW"// 消息是否加密
    var msg_lock: Int? = 0// 是否上锁了
    @PrimaryKey
    var id: String = ""
    var seq_id: String = ""// 消息体序号
    @Ignore
    var code: Int? = 0// 错误码

    /**
     * The wrapper keeps this same instance, so writes made through it change this bean.
     */
    fun newMsg(): MsgBeanImpl {
        return MsgBeanImpl(this)
    }
}
