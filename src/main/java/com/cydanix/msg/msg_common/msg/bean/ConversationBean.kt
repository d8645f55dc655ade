/*
 * Holds one chat conversation as a Room row in the "conversation" table, plus extra fields marked
 * @Ignore that are set in memory and never stored. The type string picks between assistant,
 * normal, message-box and masked-ball behaviour. compareTo sets list order: message-box entries go
 * last, then higher rank, then newer last_msg_time. selfMember picks which identity the current
 * user shows in this chat.
 */
package com.cydanix.msg.msg_common.msg.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import app.model2.TimeFormatter
import app.session2.MemberSession
import com.cydanix.core.common.data.member.Member
import com.cydanix.msg.msg_common.bean.CPHouse
import com.daltavia.core.common.bean.BaseBean
import app.kit.ParseUtils

@Entity(
    tableName = "conversation",
    indices = [Index(value = ["id"], unique = true)]
)
class ConversationBean : BaseBean(), Comparable<ConversationBean> {

    companion object {

        const val LOCAL_CONVERSATION_TYPE_ASSISTANT = "SystemNotify"
        const val LOCAL_CONVERSATION_TYPE_NORMAL = "Normal"
        const val LOCAL_CONVERSATION_TYPE_MESSAGE_BOX = "LOCAL_CONVERSATION_TYPE_MESSAGE_BOX"
        const val LOCAL_CONVERSATION_TYPE_MASKED_BALL_USER = "MaskedBallUser"

    }

    /**
     * The primary key and the unique index both use id, so saving a second row with the same id
     * hits that unique constraint.
     */
    @PrimaryKey
    var id: String = "0"

    var user_id: String = ""

    var chat_source: Int? = null

    var hide_flag: Boolean? = null

    /**
     * [LOCAL_CONVERSATION_TYPE_ASSISTANT] 私信小助手
     * [LOCAL_CONVERSATION_TYPE_NORMAL] 普通消息
     * [LOCAL_CONVERSATION_TYPE_MESSAGE_BOX] 消息盒子
     * [LOCAL_CONVERSATION_TYPE_MASKED_BALL_USER] 匿名舞会
     */
    var conversation_type: String? = null

    var create_timestamp: String? = null

    var last_msg_time: String? = null

    var member_read_at: String? = null

    var msg_preview: String? = null

    var content: String? = null

    var rank: Int = 0

    @Ignore
    var self_chat_frame: Int = 0

    @Ignore
    var target_chat_frame: Int = 0

    var target_read_at: String? = null

    var unreadCount: Int = 0

    var valid_rounds: Int = 0

    @Ignore
    var no_disturb = false

    @Ignore
    var user: MessageMemberBean? = null

    /**
     * Stays "UNKNOW" unless a source such as ConversationMemberBean.toConversationBean overwrites
     * it.
     */
    var encryption_type: String? = "UNKNOW"

    /**
     * 是否在消息盒子中
     */
    var in_message_box: Boolean = false

    /**
     * 匿名舞会时客户自己的马甲
     */
    @Ignore
    var selfCoverInfo: MessageMemberBean? = null

    var parent:String? = ""

    /**
     * cp小屋
     */
    @Ignore
    var cp_house: CPHouse? = null

    /**
     * 上次牵手时间
     */
    var last_mic_together_time: Long? = null

    /**
     * 上次房间送礼时间
     */
    var last_room_gift_time:Long? = null

    fun isAssistant(): Boolean = conversation_type == LOCAL_CONVERSATION_TYPE_ASSISTANT
    fun isNormal(): Boolean = conversation_type == LOCAL_CONVERSATION_TYPE_NORMAL
    fun isMaskedBallUser(): Boolean = conversation_type == LOCAL_CONVERSATION_TYPE_MASKED_BALL_USER

    fun getLastTime(): String? = TimeFormatter.formatRelativeTime(last_msg_time)

    fun setChatBubble(selfBubble: Int, targetBubble: Int) {
        this.self_chat_frame = selfBubble
        this.target_chat_frame = targetBubble
    }

    override fun compareTo(other: ConversationBean): Int {
        // This is true when both conversations are message-box entries or when neither is, so the
        // type alone does not decide the order.
        val typeCompare = (other.conversation_type == ConversationBean.LOCAL_CONVERSATION_TYPE_MESSAGE_BOX) ==
                (conversation_type == ConversationBean.LOCAL_CONVERSATION_TYPE_MESSAGE_BOX)
        if (!typeCompare) {
            // A message-box conversation always sorts after a normal one, whatever its rank or
            // time.
            return if (conversation_type == ConversationBean.LOCAL_CONVERSATION_TYPE_MESSAGE_BOX) {
                1
            } else {
                -1
            }
        }
        // Higher rank comes first: self rank 3 and other rank 1 give 1 - 3 = -2, so self sorts
        // ahead.
        val rankCompare = other.rank - rank
        // A null last_msg_time counts as 0, so among equal ranks such a conversation sorts after
        // any with a positive timestamp.
        val otherTime = other.last_msg_time?.let { ParseUtils.parseLong(it) } ?: 0L
        val selfTime = last_msg_time?.let { ParseUtils.parseLong(it) } ?: 0L
        val timeCompare = otherTime.compareTo(selfTime)
        // Time breaks ties only when the ranks are equal. The newer message comes first because
        // otherTime is compared against selfTime.
        return if (rankCompare == 0) timeCompare else rankCompare
    }

    /**
     * 获取当前用户在这个会话中的member信息。
     */
    fun selfMember(): Member? {
        // In a masked-ball chat the user's cover identity is returned. If selfCoverInfo is unset
        // this gives null and does not fall back to the session member.
        if (conversation_type == LOCAL_CONVERSATION_TYPE_MASKED_BALL_USER) {
            return selfCoverInfo?.toMember()
        }
        return MemberSession.storage.getMember()
    }

}
