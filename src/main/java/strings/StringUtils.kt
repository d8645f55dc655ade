/*
 * Java-callable null-or-empty and null-or-blank checks built on Kotlin's CharSequence helpers.
 */
package strings

object StringUtils {
    @JvmStatic fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
    /**
     * Same check as isEmpty, under a second name.
     */
    @JvmStatic fun isEmptyText(text: CharSequence?): Boolean = text.isNullOrEmpty()
    @JvmStatic fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
    /** Null, blank, or the literals "null"/"nul"/"nil". */
    @JvmStatic fun isNullString(text: String?): Boolean = text.isNullString()
}
