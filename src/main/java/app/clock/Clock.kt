package app.clock

object Clock {
    private var provider: TimeSource? = null

    // Falls back to the system clock when no provider has been set
    fun timeSource(): TimeSource {
        return provider ?: SystemClock2()
    }

    /**
     * Applies to all later timeSource() calls; it takes no null, so the system clock cannot be
     * restored.
     */
    fun setProvider(provider: TimeSource) {
        this.provider = provider
    }

    /** Now in ms, from the provider (e.g. server-corrected time) or the system clock. */
    @JvmStatic fun now(): Long = timeSource().nowMillis()
    @JvmStatic fun nowMillis(): Long = now()
    @JvmStatic fun currentTimeMillis(): Long = now()
    @JvmStatic fun currentMillis(): Long = now()

    private class SystemClock2 : TimeSource {
        override fun nowMillis(): Long = System.currentTimeMillis()
    }
}
