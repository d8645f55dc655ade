/*
 * Staying only clears the fragment's exit-dialog flag and keeps the screen open.
 */
package com.cydanix.home

class ExitDialogStayAction(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        fragment.isShowingExitDialog = false
    }
}
