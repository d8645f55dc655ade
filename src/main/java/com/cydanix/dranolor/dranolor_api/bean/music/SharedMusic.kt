package com.cydanix.dranolor.dranolor_api.bean.music

import com.cydanix.feature.common.bean.bean.dranolor.SongInfo
import com.daltavia.core.common.bean.BaseBean

/** A shared song and the song menu it comes from; [isCheck] marks the row picked in the list. */
class SharedMusic : BaseBean() {
    var song_info: SongInfo? = null
    var song_menu_info: SongMenuInfo? = null
    var isCheck: Boolean = false

    class SongMenuInfo : BaseBean() {
        var id: String? = null
        var name: String? = null
        var logo: String? = null
        var owner: Owner? = null
    }

    class Owner : BaseBean() {
        var id: String? = null
        var name: String? = null
    }
}
