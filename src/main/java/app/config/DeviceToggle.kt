/*
 * A single mutable on/off flag that is enabled unless set otherwise.
 */
package app.config

class DeviceToggle(
    var enable: Boolean = true
)
