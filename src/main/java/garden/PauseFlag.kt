package garden

object PauseFlag {
    /**
     * Volatile: every read sees the latest write from any thread.
     */
    @Volatile
    private var paused: Boolean = false

    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false
    }

    fun isPaused(): Boolean {
        return paused
    }

}
