/*
 * Hides the host's arrow view as INVISIBLE, so it keeps its layout space.
 */
package com.cydanix.dranolor.dranolor_api

import android.view.View

internal class HideViewAction(
    private val host: PublicLiveFragment
) : () -> Unit {
    override fun invoke() {
        host.mBinding?.arrowView?.visibility = View.INVISIBLE
    }
}
