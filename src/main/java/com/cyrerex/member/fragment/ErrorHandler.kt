/*
 * Callable error handler that dispatches an ErrorInfo by its code. Only code 17000 acts: it builds
 * a text hint dialog with HintDialogBuilder and shows it through the navigator.
 */
package com.cyrerex.member.fragment

import com.cydanix.member.info.bean.ErrorInfo
import com.daltavia.core.uikit.component.showTextHintDialog
import app.navigation.DefaultNavigator

/**
 * 处理错误
 */
object ErrorHandler : (ErrorInfo) -> Unit {
    
    private fun handleError(errorInfo: ErrorInfo) {
        // Every other code, including unknown ones, is ignored with no feedback to the user.
        when (errorInfo.code) {
            17000 -> {
                val hintDialogFragment = showTextHintDialog(
                    builder = HintDialogBuilder(errorInfo)
                )
                DefaultNavigator.showDialog(hintDialogFragment)
            }
        }
    }
    
    override fun invoke(errorInfo: ErrorInfo) {
        handleError(errorInfo)
    }
}
