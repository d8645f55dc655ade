/*
 * Pairs each update scene, automatic or manual, with its lowercase string value.
 */
package app.update.state

enum class UpdateScene(val scene: String) {
    AUTO("auto"),
    MANUAL("manual")
}
