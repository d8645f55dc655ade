package app.prompt

class PromptThrottle {

    var maxCount = 10
    var intervalMillis: Long = 30000 // 30s
    /**
     * Starts at construction, so a new throttle is unexpired for its first interval.
     */
    var lastTime = System.currentTimeMillis()
    var count: Int? = 0

    /** Other names callers use: the queue shows a higher maxCount first; count picks the repeat policy. */
    var priority: Int
        get() = maxCount
        set(value) { maxCount = value }
    var coverType: Int?
        get() = count
        set(value) { count = value }

    val isExpired: Boolean
        get() {
            val currentTimeMillis = System.currentTimeMillis()
            return currentTimeMillis - lastTime > intervalMillis
        }

}
