/*
 * Mutable data record for one public room list entry, wrapping an Ext.
 */
package com.cydanix.core.common.data.live

import com.cydanix.feature.echo.echo_api.bean.Ext
import com.daltavia.core.common.bean.BaseBean

/**
 * Seven parameters lack defaults and must be passed; show_type defaults to -1, lock_state to
 * false, others to null.
 */
data class PublicRoomListData(
        var ext: Ext?,
        var id: Int?,
        var mode: Int?,
        var show_type: Int = -1,
        var room_type: Int?,
        var status: Int?,
        var title_theme: String?,
        var live_count: Int?,
        var lock_state: Boolean? = false,
        var background_url: String? = null,
        var cover_url: String? = null,
        var cover_id: Int? = null,
        var online_avatar_list: List<String>? = null
) : BaseBean()
