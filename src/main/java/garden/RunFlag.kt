package garden

object RunFlag {
    /**
     * Volatile, so a write from one thread is seen by others.
     */
    @Volatile
    private var running: Boolean = false

    fun start() {
        running = true
    }

    fun stop() {
        running = false
    }

    fun isRunning(): Boolean {
        return running
    }

}
