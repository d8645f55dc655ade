package event

import app.eventbus.BusEvent
import com.cydanix.msg.msg_common.bean.TopEncounterBean

/** Time to show the encounter float; null asks for a new encounter. */
class EncounterPopEvent(val encounter: TopEncounterBean?) : BusEvent()
