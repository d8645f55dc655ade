package com.cydanix.dranolor.dranolor_api.bean

import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.live.Pet
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.skill.SkillMsgBean
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.common.bean.BaseBean

/**
 * Message bean for live chat messages.
 */
class PublicLiveChatMsgBean : BaseBean() {

    /**
     * Extension payload; null when the message carries none.
     */
    var ext: DranoLorRoomMsgExt? = null
    
    var room_id: Int? = null
    var msg_type: String? = null
    var status: Int? = null
    var sender: DranoLorMember? = null
    var receiver: DranoLorMember? = null
    var target: DranoLorMember? = null
    /**
     * Defaults to false when the field is absent from the payload.
     */
    var is_friend = false
    var meta_type: String? = null
    var meta: Meta? = null
    var skillInfo: SkillMsgBean? = null
    var come_from: String? = null
    var expire_at: Long? = null
    var giftSend: GiftSend? = null
    var extra: ChatMsgExtra? = null
    var created_timestamp: Long? = null
    var timestamp_ms: Long? = null
    var msg_id: Long? = null
    var pet: Pet? = null
    var room: DranoLorRoom? = null
    var member: DranoLorMember? = null
    
    /**
     * 显示类型
     */
    var showType: Int = 0
    
    /** Whether message should show "：" after sender name */
    var needShowColon: Boolean? = true
    
    /** Follow type */
    var followType: Int? = 0
    
    /** Whether message is read */
    var isRead: Boolean = true
    
    /** Attention member if present */
    var attentionMember: Member? = null
    
    /** Background color */
    var bgColor: String? = null
    
    /** Content color for message text */
    var contentColor: String? = null
    
    /** Whether this message uses cocos show wealth level */
    @Transient
    var cocosShowWealthLevel: Boolean? = null
    
    /** Risk tip */
    var risk_tip: String? = null

    var host_mic_reward_invite: HostMicRewardInvite? = null
    
    /** 添加时间戳 */
    var addTimeStamp: Long = 0
    
    /** 消息发送状态（0无，1发送中，2成功，3失败） */
    @Transient
    var sendStatus: Int = SEND_STATUS_NONE
    
    /** 本地消息id */
    @Transient
    var localMsgId: String? = null

    /**
     * The only allowed values for sendStatus; keep them distinct from each other.
     */
    companion object {
        const val SEND_STATUS_NONE = 0
        const val SEND_STATUS_SENDING = 1
        const val SEND_STATUS_SUCCESS = 2
        const val SEND_STATUS_FAILED = 3
    }
}
