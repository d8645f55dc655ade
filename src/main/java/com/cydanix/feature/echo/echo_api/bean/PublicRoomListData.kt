/*
 * Holds one room entry as a data class, so equals, hashCode and copy compare and duplicate every
 * constructor field below.
 */
package com.cydanix.feature.echo.echo_api.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

data class PublicRoomListData(
    var ext: Ext?,
    var id: Int?,
    var room_type: Int?,
    var mode: Int?,
    var status: Int?,
    var title_theme: String?,
    var live_count: Int?,
    var sort_value: Int?,
    var lock_state: Boolean? = false,
    var background_url: String? = null,
    var cover_url: String? = null,
    var cover_id: Int? = null,
    var online_avatar_list: List<String>? = null,
    var show_type: Int?,
    var member_list:List<Member>?,
) : BaseBean()
