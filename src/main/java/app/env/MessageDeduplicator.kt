/*
 * Remembers each message id for about a minute and reports a repeat within that window as a
 * duplicate. Every check first evicts expired ids, and all of this runs under one lock.
 */
package app.env

object MessageDeduplicator {

    private var expiryMs = 60_000
    private val seenIds = HashSet<String>()
    private val timestampById = HashMap<String, Long>()
    private val lock = Any()

    fun isDuplicate(msgId: String): Boolean {
        synchronized(lock) {
            evictExpired()
            if (seenIds.contains(msgId)) {
                return true
            }
            seenIds.add(msgId)
            timestampById[msgId] = System.currentTimeMillis()
            return false
        }
    }

    fun evictExpired() {
        val now = System.currentTimeMillis()
        val iterator = timestampById.entries.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            // Example: an id recorded at time t is evicted only once more than 60,000 ms have
            // passed, so a repeat at exactly t + 60,000 still counts as a duplicate.
            if (now - item.value > expiryMs) {
                iterator.remove()
                if (seenIds.contains(item.key)) {
                    seenIds.remove(item.key)
                }
            }
        }
    }
}
