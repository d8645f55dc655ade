package gameevent

/** Posted on the app's event bus as a web game moves through "loading", "preparing" and "playing". */
data class GameStatusEvent(val status: String)
