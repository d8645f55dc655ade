/*
 * Treats null, blank text and the literals "null", "nul" and "nil" as empty.
 */
package strings

fun String?.isNullString(): Boolean {
    return "null" == this || "nul" == this || "nil" == this || this == null || isBlank()
}
