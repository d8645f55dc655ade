package msgevent

import app.eventbus.BusEvent
import com.cydanix.msg.msg_common.msg.bean.MsgBean

/** Synced messages to merge into the cached conversation list (posted sticky). */
class ConversationRefreshEvent(val messages: List<MsgBean>?) : BusEvent()
