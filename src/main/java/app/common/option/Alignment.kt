/*
 * Three vertical alignment options, each carrying a lowercase string value.
 */
package app.common.option

enum class Alignment(val value: String) {
    TOP("top"),
    CENTER("center"),
    BOTTOM("bottom")
}
