/*
 * Four named ways to scale an image, as a plain enum.
 */
package app.imageload

enum class ScaleType {
    AUTO, FIT_CENTER, CENTER_CROP, CENTER_INSIDE
}
