/*
 * A single process-wide slot where set replaces any earlier value, take returns it and empties the
 * slot, and get only peeks.
 */
package app.gift.memberdata

/**
 * Holds a pending payload until it is taken once.
 */
object PayloadSlot {
    @Volatile
    private var pendingPayload: String? = null

    fun getPendingPayload(): String? {
        return pendingPayload
    }

    @Synchronized
    fun setPendingPayload(payloadJson: String) {
        pendingPayload = payloadJson
    }

    @Synchronized
    fun takePendingPayload(): String? {
        val v = pendingPayload
        pendingPayload = null
        return v
    }
}
