package com.cydanix.feature.common.bean.bean.dranolor

import com.daltavia.core.common.bean.BaseBean

/**
 * One mic seat of a live room (room.mic_areas): seat number, the member on it (uid, null when
 * empty), its state (2: seat locked) and mic_switch_nature (2: mic closed).
 */
class PublicLiveMicStateInfo : BaseBean() {
    var mic_num: Int? = null
    var uid: String? = null
    var state: Int? = null
    var mic_switch_nature: Int? = null
    /** A seat not shown on screen. */
    var sightless: Boolean = false
    /** In a KTV room: the member on this seat sings (lead or chorus). */
    var player: Boolean = false
}
