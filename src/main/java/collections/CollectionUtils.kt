package collections

/** Null- and range-safe list helpers. */
object CollectionUtils {
    @JvmStatic fun <T> getOrNull(list: List<T>?, index: Int): T? = list?.getOrNull(index)
    @JvmStatic fun <T> getItem(list: List<T>?, index: Int): T? = list?.getOrNull(index)

    /** A copy, safe to walk while the source changes. */
    @JvmStatic fun <T> toSnapshotList(items: Collection<T>?): List<T> = items?.toList() ?: emptyList()
    @JvmStatic fun <T> toList(items: Iterable<T>?): List<T> = items?.toList() ?: emptyList()

    /** One entry at random, or null for an empty list. */
    @JvmStatic fun <T> pick(list: List<T>?): T? = list?.randomOrNull()

    /** The entries of [first] then those of [second] not already in it. */
    @JvmStatic fun <T> merge(first: List<T>?, second: List<T>?): List<T> =
        LinkedHashSet<T>().apply { first?.let { addAll(it) }; second?.let { addAll(it) } }.toList()

    /** The first [size] entries (all of them when there are fewer). */
    @JvmStatic fun <T> chunk(list: List<T>?, size: Int): List<T> = list?.take(size) ?: emptyList()
}
