package lifecycleevent

import app.eventbus.BusEvent

/** The main activity's [state]: 1 resumed, 2 paused, 3 destroyed. */
class AppLifecycleEvent(val state: Int) : BusEvent()
