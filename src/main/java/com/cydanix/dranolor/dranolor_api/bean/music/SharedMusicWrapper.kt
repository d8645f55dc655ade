package com.cydanix.dranolor.dranolor_api.bean.music

import com.daltavia.core.common.bean.BaseBean

/** One page of the songs others share from their song menus (v1/music_base/songmenu_share). */
class SharedMusicWrapper : BaseBean() {
    var list: List<SharedMusic>? = null
    var has_more: Boolean = false
}
