/*
 * A bus event carrying a recommended room popup's info, which is never null.
 */
package events

import app.eventbus.BusEvent
import com.cydanix.msg.msg_common.bean.RecomRoomPopInfo

class RecomRoomPopEvent(val info: RecomRoomPopInfo) : BusEvent()
