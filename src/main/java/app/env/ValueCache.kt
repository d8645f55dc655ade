/*
 * Holds one nullable Long and one nullable Int in process memory. JvmName renames the property
 * accessors so they don't clash with the explicit getters and setters.
 */
package app.env

object ValueCache {
    @get:JvmName("cachedLongValue") @set:JvmName("cachedLongValue")
    var cachedLong: Long? = null
    @get:JvmName("cachedIntValue") @set:JvmName("cachedIntValue")
    var cachedInt: Int? = null

    fun getCachedLong(): Long? = cachedLong
    fun setCachedLong(value: Long?) { cachedLong = value }
    fun getCachedInt(): Int? = cachedInt
    fun setCachedInt(value: Int?) { cachedInt = value }
}
