/*
 * Callers that omit isManualQuit pass false; every text argument may be null.
 */
package app.moment.callback3

interface DissolutionCallback {
    fun dissolution(
        conversationId: String?,
        dismissReason: String?,
        content: String?,
        dissolutionMessage: String?,
        isManualQuit: Boolean = false
    )
}
