/*
 * Parses text with toInt and returns the default (0 for parseInt) for null or empty text. When
 * parsing fails, for example on "1.5" or " 7", it prints the stack trace and returns the default.
 */
package app.env

import android.text.TextUtils

object SafeIntParser {
    @JvmStatic
    fun parseInt(input: String?): Int = parseIntOrDefault(input, 0)

    @JvmStatic
    fun parseIntOrDefault(input: String?, defaultValue: Int): Int {
        return if (TextUtils.isEmpty(input) || input == null) {
            defaultValue
        } else try {
            input.toInt()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            defaultValue
        } catch (e: Exception) {
            e.printStackTrace()
            defaultValue
        }
    }
}
