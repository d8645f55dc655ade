package timeout

/**
 * How long a security check may take before it counts as failed.
 */
object SdkTimeout {
    class Config {
        var timeoutMillis = 0L
            private set

        fun setTimeoutMillis(ms: Long) {
            timeoutMillis = ms
        }
    }
}
