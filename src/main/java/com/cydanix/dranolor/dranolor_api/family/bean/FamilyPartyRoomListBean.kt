/*
 * Describes one party room with its avatar, extra data, id, live count, online avatar URLs, type,
 * status and title. Every field is nullable and starts null.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.cydanix.feature.echo.echo_api.bean.Ext
import com.daltavia.core.common.bean.BaseBean

class FamilyPartyRoomListBean : BaseBean() {
    var avatar_url: String? = null
    var ext: Ext? = null
    var id: Int? = null
    var live_count: Int? = null
    var online_avatar_list: List<String>? = null
    var room_type: Int? = null
    var status: Int? = null
    var title_theme: String? = null
}
