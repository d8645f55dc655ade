/*
 * Groups extra values in one data class extending BaseBean; most fields are nullable, and
 * same_city and need_one_player default to false.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.cydanix.feature.common.bean.bean.LocationBean
import com.daltavia.core.common.bean.BaseBean

/**
 * Seven nullable parameters have no default, so every construction must pass them, even as null.
 */
data class Ext(
    var game_card: GameCard?,
    var leader: RoomMember?,
    var guest_female: RoomMember?,
    var guest_male: RoomMember? = null,
    var is_max_hot: Boolean?,//是否已升到顶级
    var is_max_msg: Boolean?,
    var family_grade: FamilyGrade? = null,//家族等级
    var nameplates: String? = "家族铭牌",//本人所在的家族铭牌
    var ip_location: LocationBean? = null,//用户ip定位地址
    var same_city: Boolean = false,//用户是否同城
    var related_id: Int?,//关联房间id
    var pk_id: Int?,
    var need_one_player: Boolean = false,
) : BaseBean()
