package events

import app.eventbus.BusEvent

/** A desktop-button guide step ("DeskTopButtonStep1".."4") for a conversation, with the text to show. */
class ButtonEvent(
    val step: String?,
    val conversationId: String? = null,
    val content: String? = null,
) : BusEvent() {
    val metaType: String? get() = step
    val buttonName: String? get() = step
    var tabIndex: Int = -1
}
