/*
 * Builds a locally created warning message saying intimacy with a contact has dropped to 50, and
 * recognises such hints by hint_type. buildFreezeWarning serialises a Hint to JSON and stores it
 * as the content of a HintDef MsgBean, which it wraps in MsgBeanImpl. freezeWarningEnabled is a
 * shared on/off flag.
 */
package app.animation

import app.kit.JsonUtils
import com.cydanix.msg.msg_common.msg.bean.Hint
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

/**
 * 亲密度冻结预警：Hint type 常量 + 假消息 + 开关。
 */
object RelationFreezeHints {

    /** Hint.hint_type */
    const val HINT_TYPE = "relation_freeze_warn"

    /**
     * Volatile, so a write on one thread is visible to readers on other threads.
     */
    @Volatile
    var freezeWarningEnabled: Boolean = false

    /**
     * 构造 Hint 类型消息（MsgBeanImpl），metaType 为 HintDef。
     */
    fun buildFreezeWarning(targetId: String?, nickname: String?): MsgBeanImpl {
        val body = "你和${nickname}的亲密度衰减至50度，快做任务保亲密度，低于30度将冻结密友关系并冻结权益"
        val hint = Hint().apply {
            this.hint_type = HINT_TYPE
            this.target_id = targetId
            this.intimacy_score = 50
            this.freeze_threshold = 30
            this.content = body
            this.member_content = body
            this.target_content = body
        }
        val msgBean = MsgBean().apply {
            // The millisecond timestamp keeps ids distinct, except for two calls made within the
            // same millisecond.
            id = "mock_relation_freeze_warn_${System.currentTimeMillis()}"
            meta_type = "HintDef"
            content = JsonUtils.toJson(hint)
            member_id = "system"
        }
        return MsgBeanImpl(msgBean)
    }

    fun isFreezeWarningHint(hint: Hint?): Boolean =
        hint != null && hint.hint_type == HINT_TYPE
}
