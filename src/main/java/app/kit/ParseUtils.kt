package app.kit

/**
 * Null, non-numeric or out-of-range text, such as "3000000000" for Int, returns defaultValue.
 */
object ParseUtils {
    @JvmStatic
    fun parseInt(str: String?, defaultValue: Int = 0): Int = str?.let {
        it.toIntOrNull() ?: defaultValue
    } ?: defaultValue

    @JvmStatic
    fun parseLong(str: String?, defaultValue: Long = 0L): Long = str?.let {
        it.toLongOrNull() ?: defaultValue
    } ?: defaultValue
}
