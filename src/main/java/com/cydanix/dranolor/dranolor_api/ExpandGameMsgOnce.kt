/*
 * Expands the game overlay's message area on each call, exactly like ExpandGameMsg.
 */
package com.cydanix.dranolor.dranolor_api

class ExpandGameMsgOnce(
    private val fragment: PublicLiveFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.mGameOverlayView?.expandOrCollapseMsg(true)
    }
}
