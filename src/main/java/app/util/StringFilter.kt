package app.util

fun String.keepPrintable(): String {
    return buildString {
        for (char in this@keepPrintable) {
            // ASCII 可打印字符范围：32~126 (0x20~0x7E)
            if (char in ' '..'~') {
                append(char)
            }
        }
    }
}

/**
 * The literals "null", "nul" and "nil", and blank text, all count as null.
 */
fun String?.isNullString(): Boolean {
    return "null" == this || "nul" == this || "nil" == this || (this == null || this.isBlank())
}

@JvmName("isNullText")
fun isNullString(text: String?): Boolean = text.isNullString()

@get:JvmName("isNullStringValue")
val String?.isNullString: Boolean get() = isNullString()

@JvmName("keepPrintableText")
fun keepPrintable(text: String): String = text.keepPrintable()

/** Checks user-chosen names (remarks, nicknames). */
object StringFilter {
    private val ILLEGAL = Regex("[<>\"'\\\\/&%$#@^*=|{}\\[\\]~`]|\\p{Cntrl}")

    /** True when [text] holds no markup, control or reserved symbol characters. */
    fun filterAll(text: String?): Boolean = text != null && !ILLEGAL.containsMatchIn(text)
}
