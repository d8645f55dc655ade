package com.cydanix.dranolor.dranolor_api.bean.music

import com.cydanix.feature.common.bean.bean.dranolor.SongInfo
import com.daltavia.core.common.bean.BaseBean

/** The songs of one library category. */
class CategorySongList : BaseBean() {
    var list: List<SongInfo>? = null
}
