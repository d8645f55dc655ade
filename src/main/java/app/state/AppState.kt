package app.state

import app.ktv.role.KtvRole

/**
 * Process-wide mutable state that starts disabled, with role UNKNOWN until assigned.
 */
object AppState{
    var enabled = false
    var state = KtvRole.UNKNOWN

}
