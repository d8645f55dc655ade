package com.fennevik.ktv

import dranolor.state.DranoLorState

/** The lead singer of the current KTV room: the member who pushes the song stream. */
object KtvSingerHolder {
    /** The lead singer's uid, null when nobody sings. */
    val leaderSingerId: String?
        get() {
            val room = DranoLorState.getCurrentRoom() ?: return null
            val pushId = room.push_member_id?.takeIf { it.isNotEmpty() } ?: return null
            return room.member_list?.firstOrNull { it.member_id == pushId }?.id
        }
}
