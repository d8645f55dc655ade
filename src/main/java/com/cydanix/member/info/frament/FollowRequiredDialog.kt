/*
 * Fills a hint dialog with a fixed title, a positive button that runs the supplied onConfirm
 * callback, and a negative button bound to FollowCancelAction, which does nothing.
 */
package com.cydanix.member.info.frament

import com.daltavia.core.uikit.component.HintDialogBuilder

internal class FollowRequiredDialog(private val onConfirm: () -> Unit) : (HintDialogBuilder) -> Unit {
    override fun invoke(hintDialog: HintDialogBuilder) {
        hintDialog.title("\u60a8\u5df2\u5c06\u5bf9\u65b9\u62c9\u9ed1\u3002\u5173\u6ce8\u5bf9\u65b9\u540e\u4f1a\u81ea\u52a8\u89e3\u9664\u9ed1\u540d\u5355\uff0c\u786e\u8ba4\u5173\u6ce8\u8be5\u7528\u6237\uff1f")
        hintDialog.positiveButton("\u786e\u5b9a") {
            onConfirm.invoke()
        }
        hintDialog.negativeButton("\u53d6\u6d88", FollowCancelAction)
    }
}
