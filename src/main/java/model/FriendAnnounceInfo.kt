/*
 * A BusEvent carrying a member, a partner and a cert label, all nullable.
 */
package model

import app.eventbus.BusEvent
import com.cydanix.core.common.data.member.Member

class FriendAnnounceInfo(val member: Member?, val partner: Member?, val certLabel: String?) : BusEvent()
