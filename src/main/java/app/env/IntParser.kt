/*
 * Parses text as an Int and returns the default (0 for parseInt) for text flagged by isNullString,
 * for null, or for text that isn't a valid Int, such as "12a" or a number beyond Int range.
 */
package app.env

import app.util.isNullString

object IntParser {
    @JvmStatic
    fun parseInt(input: String?): Int = parseIntOrDefault(input, 0)

    @JvmStatic
    fun parseIntOrDefault(input: String?, defaultValue: Int): Int {
        return if (isNullString(input) || input == null) {
            defaultValue
        } else try {
            input.toIntOrNull() ?: defaultValue
        } catch (e: Exception) {
            e.printStackTrace()
            defaultValue
        }
    }
}
