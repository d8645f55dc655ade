/*
 * A bus event carrying a family invite card, with its optional member and invite code.
 */
package events

import app.eventbus.BusEvent
import com.cydanix.core.common.data.member.Member
import com.cydanix.msg.msg_common.msg.bean.FamilyInviteCard

class FamilyInviteEvent(val member: Member?, val inviteCode: String?, val invite: FamilyInviteCard) : BusEvent()
