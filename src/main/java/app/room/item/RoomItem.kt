/*
 * Wraps a possibly null room so it can travel as an event-bus event.
 */
package app.room.item

import app.eventbus.BusEvent
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom

class RoomItem(val room: DranoLorRoom?) : BusEvent()
