package app.model

import app.eventbus.BusEvent
import app.eventbus.EventBus
import com.cydanix.core.common.data.member.Member

/**
 * The order id is required, while the member may be null.
 */
class OrderMemberBean(var order_id: Int, var member: Member?, var show: Boolean) : BusEvent() {
    companion object {
        /** Hides a shown order popup (an event with show = false), as at logout. */
        @JvmStatic
        fun reset() {
            EventBus.post(OrderMemberBean(0, null, false))
        }
    }
}
