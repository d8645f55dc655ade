package gameevent

/** Posted on the app's event bus when a web game asks to show a player's profile card. */
data class OpenPlayerInfoEvent(val userId: String)
