package com.cydanix.feature.common.bean.bean.dranolor

import com.daltavia.core.common.bean.BaseBean

/** A song search of the library: the matches already in the room's list, then the others. */
class SearchSongInfoWrapper : BaseBean() {
    var room_songs: List<SongInfo>? = null
    var other_songs: List<SongInfo>? = null
}
