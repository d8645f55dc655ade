package com.cydanix.dranolor.dranolor_api.bean.music

import com.daltavia.core.common.bean.BaseBean

/** Adds (ope 1) or removes (ope 2) songs of a song menu or of the room's play list. */
class SongOperationBody : BaseBean() {
    var room_id: Int? = null
    var category_id: String? = null
    var song_ids: List<Int>? = null
    var ope: Int? = null
}
