package report

/**
 * Reports the app's start configuration; [setup] applies its settings and marks it ready.
 */
object ConfigReporter {
    var isSetup = false
        private set

    fun setup(init: ConfigReporter.() -> Unit) {
        init()
        isSetup = true
    }
}
