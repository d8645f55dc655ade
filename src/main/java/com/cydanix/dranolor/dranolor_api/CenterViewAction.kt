/*
 * Centres the host's arrow view horizontally on a target view, 200 ms after invoke, by setting the
 * arrow's x.
 */
package com.cydanix.dranolor.dranolor_api

import android.view.View

internal class CenterViewAction(
    private val host: PublicLiveFragment,
    private val target: View
) : () -> Unit {
    override fun invoke() {
        host.mBinding?.arrowView?.postDelayed({
            alignArrowTo(target, host)
        }, 200)
    }

    private fun alignArrowTo(view: View?, host: PublicLiveFragment) {
        if (view == null) return
        // Example: x 100 and width 61 give a centre of 130, because width/2 is integer division;
        // an arrow 20 wide is then placed at x 120.
        val center = view.x + view.width / 2
        val arrowW = host.mBinding?.arrowView?.width ?: 0
        host.mBinding?.arrowView?.x = center - arrowW / 2
    }
}
