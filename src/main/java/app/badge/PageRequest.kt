/*
 * Holds the parameters of one page sync request: page id, referer, callbacks, options and an
 * auto-refresh flag.
 */
package app.badge

import chat.ui.MessagesCallback
import chat.ui.SyncOptions
import chat.ui.SyncResultCallback

class PageRequest(
    var pageId: String? = "0",
    var referer: String? = "",
    var msgCallback: MessagesCallback? = null,
    val syncCallback: SyncResultCallback? = null,
    var options: SyncOptions? = null,
    var needAutoRefresh: Boolean = true
)
