/*
 * Keeps one process-wide mutable flag and KtvRole, which start as false and UNKNOWN.
 */
package app.state

import ktvrole.KtvRole

object AppState{
    var enabled = false
    var state = KtvRole.UNKNOWN

}
