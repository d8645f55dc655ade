package gamemessage

/** One wss message for a game: its type, its raw JSON as the game receives it, and its parsed [data] if any. */
class Envelope<T>(val type: String, val payload: String?, val data: T? = null)
