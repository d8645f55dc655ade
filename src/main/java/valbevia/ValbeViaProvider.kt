package valbevia

/**
 * Checks the device environment for hooking tools once, off the main thread, and reports a hit.
 */
object ValbeViaProvider {
    @Volatile
    private var started = false

    @Volatile
    private var lastFlags = 0

    fun init() {
        if (started) return
        started = true
        Thread {
            val (detected, flags) = DeviceEnvironmentHookDetector.checkFrida()
            lastFlags = flags
            if (detected) RiskReporter.reportValbeVia("frida:$flags")
        }.start()
    }

    /** The hook-check flags as text ("0" when clean), for H5 risk checks; [isRealTime] checks again now. */
    fun valbeVia(isRealTime: Boolean): String? {
        if (isRealTime) lastFlags = DeviceEnvironmentHookDetector.checkFrida().second
        return lastFlags.toString()
    }
}
