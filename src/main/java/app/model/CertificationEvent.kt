/*
 * Bundles two members, a certification label, ring id, room id and reward list into one bus event,
 * every field nullable.
 */
package app.model

import app.eventbus.BusEvent
import com.cydanix.core.common.data.keepsake.CertificationRewardBean
import com.cydanix.core.common.data.member.Member

class CertificationEvent(val member1: Member?, val member2: Member?, val certLabel: String?, val ringId: Int?, val roomId: String?,
                         val rewards: List<CertificationRewardBean>?) : BusEvent() {
}
