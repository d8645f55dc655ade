/*
 * Holds one random UUID string, created once per process when the object is first accessed.
 */
package app.device

import java.util.UUID

object DeviceToken {
    val token: String = UUID.randomUUID().toString()
}
