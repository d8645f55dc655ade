/*
 * Wraps the list of SongInfo items that make up the room's play list.
 */
package com.cydanix.dranolor.dranolor_api.bean.music

import com.cydanix.feature.common.bean.bean.dranolor.SongInfo
import com.daltavia.core.common.bean.BaseBean

/** The room's play list (v1/music_base/room_song_list). */
class SongInfoListWrapper : BaseBean() {
    var list: List<SongInfo>? = null
}
