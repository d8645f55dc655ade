/*
 * Mutable holder for one top notification: an id, an optional room-pop or encounter payload, a
 * state, a show timestamp and a type.
 */
package app.notify

import com.cydanix.msg.msg_common.bean.RecomRoomPopInfo
import com.cydanix.msg.msg_common.bean.TopEncounterBean

class TopNotifyBean {
    var notifyId: String? = null
    var popInfo: RecomRoomPopInfo? = null
    var state: Int = 0
    var encounterBean: TopEncounterBean? = null
    var showTs: Long = -1
    var type: Int = -1

    /**
     * Leaves out popInfo and encounterBean.
     */
    override fun toString(): String {
        return "TopNotifyBean(notifyId=$notifyId, state=$state, showTs=$showTs, type=$type)"
    }

    companion object
}
