/*
 * Read-only bus event carrying two members, a room id, a type and an optional list of
 * certification rewards.
 */
package app.model

import app.eventbus.BusEvent
import com.cydanix.core.common.data.keepsake.CertificationRewardBean
import com.cydanix.core.common.data.member.Member

class RewardInfo(
    val member1: Member?,
    val member2: Member?,
    val roomId: Int?,
    val type: Int?,
    val rewards: List<CertificationRewardBean>?,
) : BusEvent()
