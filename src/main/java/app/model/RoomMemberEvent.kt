/*
 * Bus event pairing an optional room id with an optional member.
 */
package app.model

import app.eventbus.BusEvent
import com.cydanix.core.common.data.member.Member

class RoomMemberEvent(val roomId: Int?, val member: Member?) : BusEvent()
