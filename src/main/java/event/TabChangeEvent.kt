package event

import app.eventbus.BusEvent

/** Asks the main screen to switch to tab [firstTabIndex] and, inside it, to sub-tab [secondTabIndex]. */
class TabChangeEvent(val firstTabIndex: Int, val secondTabIndex: Int) : BusEvent()
