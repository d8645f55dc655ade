package events

/** FlowEventBus event: the garden tab's game finished loading ([success]), with the failure [reason]. */
class LoadFinishedEvent(val success: Boolean, val reason: String?)
