/*
 * Expands the game overlay's message area; skipped while no overlay exists.
 */
package com.cydanix.dranolor.dranolor_api

class ExpandGameMsg(
    private val fragment: PublicLiveFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.mGameOverlayView?.expandOrCollapseMsg(true)
    }
}
