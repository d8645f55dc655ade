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

    @JvmStatic fun parseToLong(str: String?): Long = parseLong(str)
    @JvmStatic fun toIntOrNull(str: String?): Int? = str?.trim()?.toIntOrNull()
    /** A numeric id, or null when the text is not one. */
    @JvmStatic fun parseId(str: String?): Int? = str?.trim()?.toIntOrNull()

    /** A time as ms: numeric text in s or ms (told by size), or "yyyy-MM-dd HH:mm:ss" / ISO-8601; 0 when unreadable. */
    @JvmStatic fun parseTime(str: String?): Long {
        val text = str?.trim().orEmpty()
        if (text.isEmpty()) return 0L
        text.toLongOrNull()?.let { return if (it < 100_000_000_000L) it * 1000 else it }
        for (pattern in arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd")) {
            try {
                java.text.SimpleDateFormat(pattern, java.util.Locale.US).parse(text)?.let { return it.time }
            } catch (e: java.text.ParseException) {
            }
        }
        return 0L
    }

    /** The same time in seconds. */
    @JvmStatic fun parseTimestamp(str: String?): Long = parseTime(str) / 1000
}
