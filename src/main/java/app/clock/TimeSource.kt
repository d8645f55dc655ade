/*
 * Supplies the current time in milliseconds, so that Clock's time source can be replaced.
 */
package app.clock

interface TimeSource {
    fun nowMillis(): Long
}
