package com.daltavia.core.wss.bean

/** Query parameters the wss client adds to its address when it connects (null ones are left out). */
class WssParams {
    /** The other room the member is in (a fleet room beside the live room). */
    var other_room_id: String? = null

    fun toMap(): Map<String, String> = listOfNotNull(other_room_id?.let { "other_room_id" to it }).toMap()
}
