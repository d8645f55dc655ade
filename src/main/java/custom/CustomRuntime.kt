package custom

/**
 * Marks the custom (per-user) runtime as started for the current session.
 */
object CustomRuntime {
    @Volatile
    var started = false

    fun init() {
        started = true
    }
}
