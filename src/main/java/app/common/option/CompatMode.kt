/*
 * Two-valued mode selector, FULL or COMPAT, with no attached value.
 */
package app.common.option

enum class CompatMode {
    FULL,
    COMPAT
}
