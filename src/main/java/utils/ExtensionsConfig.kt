package utils

import app.util.isNullString

object ExtensionsConfig {
    /** True for null, blank text and the literal "null" (the app's null-string rule). */
    @JvmStatic
    fun checkNull(text: String?): Boolean = text.isNullString()
}
