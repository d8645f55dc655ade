package app.model

import app.eventbus.BusEvent

/**
 * 记录购买坐骑event
 */
data class EventMountBuy(var success: Boolean) : BusEvent()
