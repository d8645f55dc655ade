package app.env

/**
 * Unsynchronized process-wide slots; each stays null until something assigns it.
 */
object ValueCache {
    var cachedLong: Long? = null
    var cachedInt: Int? = null
}
