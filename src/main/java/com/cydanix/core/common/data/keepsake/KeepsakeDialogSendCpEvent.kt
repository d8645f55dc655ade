package com.cydanix.core.common.data.keepsake

/**
 * Posted when a relation request is answered: [type] 1 is a cp/relation bind, [success] whether it
 * was accepted. The room fields are filled when the answer came from a room.
 */
class KeepsakeDialogSendCpEvent(
    val type: Int,
    val success: Boolean,
    val targetId: String? = null,
    val member_id: String? = null,
) {
    var room_id: Int? = null
    var room_type: Int? = null
    var mode: Int = 0
}
