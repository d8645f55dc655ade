package app.mining2

/**
 * Capacity below 1 acts as 1. Re-adding a key keeps its original eviction position.
 */
internal class RecentKeySet(private val capacity: Int = 128) {
    private val keys = LinkedHashSet<String>()

    fun contains(key: String): Boolean = keys.contains(key)

    fun add(key: String) {
        keys.add(key)
        // Evict the oldest keys once the capacity is exceeded
        while (keys.size > capacity.coerceAtLeast(1)) {
            keys.remove(keys.first())
        }
    }
}
