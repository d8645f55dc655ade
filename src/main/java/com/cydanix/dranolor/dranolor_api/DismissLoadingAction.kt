package com.cydanix.dranolor.dranolor_api

import app.nornevex.CpPkLoadingHelper

/**
 * When invoked, dismisses the loading shown through CpPkLoadingHelper.
 */
object DismissLoadingAction : () -> Unit {
    override fun invoke() {
        CpPkLoadingHelper.dismissLoading()
    }
}
