/*
 * Pairs a non-null member with a non-null action string as an event.
 */
package app.model

import app.eventbus.BusEvent
import com.cydanix.core.common.data.member.Member

class MemberActionEvent(var member: Member, var action: String) : BusEvent()
