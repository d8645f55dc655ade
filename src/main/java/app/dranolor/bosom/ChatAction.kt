/*
 * Holds one action's kind key, label and enabled flag.
 */
package app.dranolor.bosom

data class ChatAction(
    val kind: String,
    val text: String,
    val enabled: Boolean,
) {
    override fun toString(): String = "JhRoomChatAction(kind=$kind, text=$text, enabled=$enabled)"
}
