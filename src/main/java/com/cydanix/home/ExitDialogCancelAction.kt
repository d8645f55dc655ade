/*
 * Clears the fragment's exit-dialog flag when the dialog is dismissed.
 */
package com.cydanix.home

class ExitDialogCancelAction(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        fragment.isShowingExitDialog = false
    }
}
