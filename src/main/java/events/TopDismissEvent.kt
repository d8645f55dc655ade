package events

import app.eventbus.BusEvent

/** A top popup of [type] ("top_recom", "cp_match") was shown or hidden. */
class TopDismissEvent(val type: String, val isShow: Boolean) : BusEvent()
