/*
 * Immutable push record of a message ID and a task ID, both optional.
 */
package app.push.model

data class PushInfo(
    val messageId: String = "",
    val taskId: String = ""
)
