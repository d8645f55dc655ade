package events

import app.eventbus.BusEvent
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean

/** A chat message in the voice room's message list was tapped. */
class MessageClickEvent(val messageBean: PublicLiveChatMsgBean) : BusEvent()
