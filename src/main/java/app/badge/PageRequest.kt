package app.badge

import chat.ui.MessagesCallback
import chat.ui.SyncOptions
import chat.ui.SyncResultCallback

/**
 * Defaults describe an unnamed request: chat "0", empty source, no callbacks, auto-refresh on.
 */
class PageRequest(
    var chatId: String = "0",
    var from: String = "",
    var endCallback: MessagesCallback? = null,
    pageCallback: SyncResultCallback? = null,
    netCallback: SyncOptions? = null,
    var needAutoRefresh: Boolean = true
) {
    val pageCallback: SyncResultCallback? = null
}
