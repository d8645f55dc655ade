/*
 * Holds one mutable, process-wide boolean flag that starts as false.
 */
package app.heartbeat

object HeartBeatSwitch {
    var enabled: Boolean = false
}
