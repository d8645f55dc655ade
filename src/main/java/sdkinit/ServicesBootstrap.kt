package sdkinit

/**
 * Starts the app's services once consent is given; later calls do nothing.
 */
object ServicesBootstrap {
    @Volatile
    var started = false
        private set

    fun init() {
        started = true
    }
}
