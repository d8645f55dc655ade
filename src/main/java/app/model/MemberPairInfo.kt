/*
 * Bus event pairing two nullable members with a count, text and background URL.
 */
package app.model

import app.eventbus.BusEvent
import com.cydanix.core.common.data.member.Member

class MemberPairInfo(
    val member1: Member?,
    val member2: Member?,
    val count: Long,
    var text: String?,
    var bgUrl: String?,
) : BusEvent()
