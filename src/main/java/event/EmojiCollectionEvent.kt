package event

import app.eventbus.BusEvent

/** An emoji was added to the user's collection; the chat input shows it. */
class EmojiCollectionEvent(val emoji: String?) : BusEvent()
