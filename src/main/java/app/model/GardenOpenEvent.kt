package app.model

/** Posted on the flow event bus when the garden game finished opening: whether it opened, and why not. */
data class GardenOpenEvent(val success: Boolean, val reason: String)
