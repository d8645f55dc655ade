package event

/** Asks the main screen to show its tab [firstTabIndex] and, inside it, [secondTabIndex]. */
class TabChangeEvent(val firstTabIndex: Int, val secondTabIndex: Int)
