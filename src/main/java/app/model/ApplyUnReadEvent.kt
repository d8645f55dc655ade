/*
 * Bus event carrying a non-null apply unread-count bean as its payload.
 */
package app.model

import app.eventbus.BusEvent
import com.cydanix.core.common.data.member.ApplyUnReadBean

class ApplyUnReadEvent(// 未读数

    val unReadNum: ApplyUnReadBean
) : BusEvent()
