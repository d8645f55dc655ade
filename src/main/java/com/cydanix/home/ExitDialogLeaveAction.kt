/*
 * Leaving clears the exit-dialog flag, calls deinitRtc with the reason "onBack", then finishes the
 * host activity if one is attached.
 */
package com.cydanix.home

import com.cydanix.dranolor.dranolor_api.DranoLorModule

class ExitDialogLeaveAction(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        fragment.isShowingExitDialog = false
        DranoLorModule.deinitRtc("onBack")
        fragment.activity?.finish()
    }
}
