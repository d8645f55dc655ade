package com.cydanix.core.common.data.gift

import android.graphics.PointF
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

/** One sent gift as the room/chat messages carry it: who sent what to whom, and how its effect plays. */
open class GiftSend : BaseBean() {
    var gift: Gift? = null
    /** The gift a created blind box turned into. */
    var blind_box_gift: Gift? = null
    var blind_box_name: String? = null
    var member: Member? = null
    var target: Member? = null
    var targets: List<Member>? = null
    var content: String? = null
    var type: GiftType? = null
    var officialAnnouncementGift: Boolean = false
    var sentCategory: String? = null
    var addQueueTimeStamp: Long = 0L
    @Transient
    var giftSendPointInScreen: PointF? = null

    fun isMountEffect(): Boolean = gift?.mount != null

    enum class GiftType { GIFT, ROSE, ROSE_PK_SCORE }
}
