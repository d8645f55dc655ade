/*
 * Says whether progress is hidden or shown, with shown progress clamped to -1..100.
 */
package garden.bundle

sealed class ProgressMode(val progress: Int = -1, val logName: String) {
    object Hide : ProgressMode(logName = "hide")
    data class Show(val showProgress: Int = -1) :
        ProgressMode(showProgress.coerceIn(-1, 100), "show")
}
