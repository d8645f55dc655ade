/*
 * A BusEvent carrying a sender, a receiver, a room id and a type, all nullable.
 */
package model

import app.eventbus.BusEvent
import com.cydanix.core.common.data.member.Member

class OfficialAnnounceInfo(
    val sender: Member?,
    val receiver: Member?,
    val roomId: Int?,
    val type: Int?,
) : BusEvent()
