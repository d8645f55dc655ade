/*
 * Holds three nullable background strings and a nested MusicSwitch. The music flag is reachable
 * only through room_music_switch, so readers get no flag when that object is null.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

class LiveRoomSettings : BaseBean() {

    var room_background: String? = null
    var room_background_two: String? = null
    var room_background_grab_sing: String? = null
    var room_music_switch: MusicSwitch? = null

    class MusicSwitch : BaseBean() {
        var android_switch_new: Boolean = false
    }
}
