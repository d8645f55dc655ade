/*
 * Fills in the hint dialog for error code 17000 with a fixed title, the server's message and a
 * cancelable flag. Its confirm button runs OpenWebViewAction for the same error.
 */
package com.cydanix.member.info.frament

import com.cydanix.member.info.bean.ErrorInfo
import com.daltavia.core.uikit.component.HintDialogBuilder

/**
 * 提示对话框配置器
 */
internal class HintDialogConfigurer(private val info: ErrorInfo) : (HintDialogBuilder) -> Unit {
    override fun invoke(hintDialog: HintDialogBuilder) {
        hintDialog.title("密友人数已满")
        hintDialog.message(info.msg)
        hintDialog.cancelable(true)
        hintDialog.confirmButton("扩充密友位", OpenWebViewAction(info))
    }
}
