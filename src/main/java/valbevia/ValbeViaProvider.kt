package valbevia

/**
 * Checks the device environment for hooking tools once, off the main thread, and reports a hit.
 */
object ValbeViaProvider {
    @Volatile
    private var started = false

    fun init() {
        if (started) return
        started = true
        Thread {
            val (detected, flags) = DeviceEnvironmentHookDetector.checkFrida()
            if (detected) RiskReporter.reportValbeVia("frida:$flags")
        }.start()
    }
}
