/*
 * Keeps the Clock time of the latest record call for each integer key, until that key is removed.
 */
package app.dranolor

import app.clock.Clock

object TimestampRecorder {

    private val timestamps = HashMap<Int, Long>()

    fun record(key: Int) {
        timestamps[key] = Clock.now()
    }

    fun remove(key: Int) {
        timestamps.remove(key)
    }
}
