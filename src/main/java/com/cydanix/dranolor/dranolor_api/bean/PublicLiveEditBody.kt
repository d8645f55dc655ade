/*
 * Holds nullable fields for editing a live room: card info, room id, tag ids and title theme.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.cydanix.core.common.data.live.PublicLiveCategoryBean
import com.daltavia.core.common.bean.BaseBean

class PublicLiveEditBody : BaseBean() {
    var card_info: PublicLiveCategoryBean? = null
    var room_id: Int? = null
    var sub_tag_ids: List<Int>? = null
    var tag_id: Int? = null
    var title_theme: String? = null
}
