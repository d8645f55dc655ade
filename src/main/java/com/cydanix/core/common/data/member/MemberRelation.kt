/*
 * Relation flags between the viewer and a member: is_friend, is_black, is_be_black, daily active
 * chat and is_integral_full, each defaulting to false.
 */
package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

class MemberRelation: BaseBean() {
    /**
     * 是否已经是朋友
     */
    var is_friend: Boolean? = false

    var is_black: Boolean? = false

    var is_be_black:Boolean? = false

    /**
     * 是否每日主动聊天
     */
    var is_daily_active_chat:Boolean? = false

    var is_integral_full: Boolean? = false
}
