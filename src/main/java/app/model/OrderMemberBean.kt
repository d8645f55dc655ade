package app.model

import app.eventbus.BusEvent
import com.cydanix.core.common.data.member.Member

/**
 * The order id is required, while the member may be null.
 */
class OrderMemberBean(var order_id: Int, var member: Member?, var show: Boolean) : BusEvent()
