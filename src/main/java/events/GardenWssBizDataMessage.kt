package events

/** A garden push of the wss channel, as the garden game gets it: its business data and sequence number. */
class GardenWssBizDataMessage(val data: Any? = null, val seq: Long = 0L)
