/*
 * Read-only bus event carrying a room id, room type, sender member and text content.
 */
package app.model

import app.eventbus.BusEvent
import com.cydanix.core.common.data.member.Member

class RoomMessageInfo(
    val roomId: Int?,
    val roomType: Int?,
    val member: Member?,
    val content: String?,
) : BusEvent()
