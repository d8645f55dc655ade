/*
 * Bus event wrapping a single Member reference that may be null.
 */
package app.model

import app.eventbus.BusEvent
import com.cydanix.core.common.data.member.Member

class MemberHolder(var member: Member?) : BusEvent()
