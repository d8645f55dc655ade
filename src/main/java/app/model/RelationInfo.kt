/*
 * Read-only bus event linking two members with relation type, intimacy level and gift id.
 */
package app.model

import app.eventbus.BusEvent
import com.cydanix.core.common.data.member.Member

class RelationInfo(
    val member1: Member?,
    val member2: Member?,
    val relationType: Int?,
    val intimacyLevel: Int?,
    val gift_id: Int?,
) : BusEvent()
