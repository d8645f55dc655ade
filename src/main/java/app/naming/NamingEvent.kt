/*
 * Carries a naming action over the event bus, saying who named which target, in which room if any,
 * with the naming data and optional rewards.
 */
package app.naming

import com.cydanix.core.common.data.keepsake.CertificationRewardBean
import com.cydanix.core.common.data.keepsake.NamingEditableInfo
import com.cydanix.core.common.data.member.Member
import app.eventbus.BusEvent

/**
 * occurredAt is 0 when the sender gives no time.
 */
class NamingEvent(
    val accountId: String,
    val eventId: String,
    val namingType: String,
    val member: Member,
    val target: Member,
    val roomId: String?,
    val effectCorrelationId: String?,
    val rewards: List<CertificationRewardBean>?,
    val naming: NamingEditableInfo,
    val occurredAt: Long = 0L
) : BusEvent()
