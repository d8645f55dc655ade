package profiler

import game.logging.Logger

/** Timing notes of a web game's start; the message is built only when written. */
object GameProfiler {
    private const val TAG = "GameProfiler"

    fun log(message: () -> String) {
        Logger.d(TAG, message())
    }
}
