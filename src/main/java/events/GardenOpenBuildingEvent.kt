package events

/** FlowEventBus event: open the garden's building exchange, for the noble level [nobleId]. */
class GardenOpenBuildingEvent(val nobleId: Int? = null)
