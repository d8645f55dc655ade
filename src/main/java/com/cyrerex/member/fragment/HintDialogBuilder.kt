/*
 * Fills a HintDialogConfig for the error dialog with a fixed title, the error's own message and a
 * cancelable flag. Its positive button runs OpenWebViewAction with the same ErrorInfo.
 */
package com.cyrerex.member.fragment

import com.cydanix.member.info.bean.ErrorInfo
import com.daltavia.core.uikit.component.HintDialogConfig

/**
 * 构建错误提示对话框
 */
class HintDialogBuilder(private val info: ErrorInfo) : (HintDialogConfig) -> Unit {
    override fun invoke(hintDialog: HintDialogConfig) {
        hintDialog.apply {
            title("密友人数已满")
            message(info.msg)
            cancelable(true)
            positiveButton("扩充密友位", OpenWebViewAction(info))
        }
    }
}
