/*
 * Pairs each update action, download or close, with its lowercase string value.
 */
package app.update.state

enum class UpdateAction(val action: String) {
    DOWNLOAD("download"),
    CLOSE("close")
}
