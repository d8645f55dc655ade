package com.cydanix.dranolor.dranolor_api.bean.music

import com.cydanix.feature.common.bean.bean.dranolor.SongInfo
import com.daltavia.core.common.bean.BaseBean

/** One song with where to play it from (v1/music_base/get_sing_info). */
class SongInfoWrapper : BaseBean() {
    var song_info: SongInfo? = null
    var url: String? = null
}
