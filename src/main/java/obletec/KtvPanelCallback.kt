/*
 * Extends SeiListener with panel events: opening and exiting, role-based refresh, order dialog,
 * toasts and role changes.
 */
package obletec

import app.ktv.sei.SeiListener
import app.ktv.state.KtvPlayerState
import ktvrole.KtvRole

interface KtvPanelCallback : SeiListener {
    fun openKtvPanel()
    fun exitKtvPanel()
    fun updateKtvPanelByRole(state: KtvPlayerState)
    fun openKtvOrderDialog()
    fun showToast(msg: String)
    fun onKtvRoleChanged(role: KtvRole, enabled: Boolean)
}
