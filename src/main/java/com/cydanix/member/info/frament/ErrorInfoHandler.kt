/*
 * Turns an ErrorInfo into UI. Only code 17000 is acted on: a hint dialog is built through
 * HintDialogConfigurer and shown by DefaultNavigator.
 */
package com.cydanix.member.info.frament

import com.cydanix.member.info.bean.ErrorInfo
import com.daltavia.core.uikit.component.showTextHintDialog
import app.navigation.DefaultNavigator

/**
 * 错误信息处理器
 */
internal object ErrorInfoHandler : (ErrorInfo) -> Unit {
    fun handleError(info: ErrorInfo) {
        // Any other code falls through and nothing happens.
        when (info.code) {
            17000 -> {
                val hintDialog = showTextHintDialog(
                    builder = HintDialogConfigurer(info),
                )
                DefaultNavigator.showDialog(hintDialog)
            }
        }
    }

    override fun invoke(info: ErrorInfo) = handleError(info)
}
