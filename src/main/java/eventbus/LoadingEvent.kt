package eventbus

import app.eventbus.BusEvent

/** Asks the page showing a loading view to show ([show] true) or hide it. */
class LoadingEvent(val show: Boolean) : BusEvent()
