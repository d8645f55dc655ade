package app.risk

/**
 * Remembers, for this run of the app, the conversations in which the user chose to send a text
 * the risk check flagged; later texts there go out with risk type "force".
 */
object ConversationRiskChecker {
    private val confirmed = HashSet<String>()

    /** 1 once a flagged send was confirmed in the conversation, else 0. */
    fun riskLevel(conversationId: String): Int = synchronized(confirmed) { if (conversationId in confirmed) 1 else 0 }

    fun confirm(conversationId: String?) {
        conversationId ?: return
        synchronized(confirmed) { confirmed += conversationId }
    }
}
