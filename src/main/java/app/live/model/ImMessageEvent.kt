package app.live.model

import app.eventbus.BusEvent
import com.cydanix.dranolor.dranolor_api.bean.DranoLorIMBean

class ImMessageEvent(val imBean: DranoLorIMBean?) : BusEvent()
