package msgevent

import app.eventbus.BusEvent
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

/** A chat message arrived (or was sent): open chats show it, conversation lists note its id. */
class MsgEvent(val msg: MsgBeanImpl) : BusEvent()
