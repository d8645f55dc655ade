package com.cydanix.feature.common.bean.bean.dranolor

import com.daltavia.core.common.bean.BaseBean

/** A song of the room's shared music: title, source, who uploaded it, and whether it is playing now. */
class SongInfo : BaseBean() {
    var id: Int? = null
    var name: String? = null
    var source: String? = null
    var uploader: Uploader? = null
    var isPlaying: Boolean = false
    /** The song is in the room's play list already. */
    var is_room_song: Boolean = false

    class Uploader : BaseBean() {
        var name: String? = null
    }
}
