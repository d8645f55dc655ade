/*
 * Holds a mutable active flag and role, starting inactive with KtvRole.UNKNOWN.
 */
package app.ktv.state

import ktvrole.KtvRole

class KtvPlayerState {
    var active: Boolean = false
    var role: KtvRole = KtvRole.UNKNOWN
}
