package app.gift.memberdata

/**
 * Maps a type code of 2 to 1 and everything else, null included, to 0.
 */
object TypeCodeMapper {
    /**
     * Always returns 0 or 1. For example, 2 gives 1, and 3 or null give 0.
     */
    fun toBinaryType(type: Int?): Int {
        return when (type) {
            2 -> 1
            else -> 0
        }
    }
}
