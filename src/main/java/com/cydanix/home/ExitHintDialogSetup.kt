/*
 * Fills the exit hint dialog: the positive button keeps the user on the screen, the negative one
 * leaves, and the exit callback clears the fragment's dialog flag.
 */
package com.cydanix.home

import com.daltavia.core.uikit.component.HintDialogBuilder

class ExitHintDialogSetup(private val fragment: MainFragment) : (HintDialogBuilder) -> Unit {
    override fun invoke(builder: HintDialogBuilder) {
        builder.message("确定要走了嘛？")
        builder.positiveButton("我再看看", ExitDialogStayAction(fragment))
        builder.negativeButton("狠心离开", ExitDialogLeaveAction(fragment))
        builder.onExit(ExitDialogCancelAction(fragment))
    }
}
