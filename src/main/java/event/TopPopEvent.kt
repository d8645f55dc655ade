package event

import app.eventbus.BusEvent
import com.cydanix.msg.msg_common.bean.RecomRoomPopInfo

/** The top recommend popup's room arrived; null when the server had none. */
class TopPopEvent(val info: RecomRoomPopInfo?) : BusEvent()
