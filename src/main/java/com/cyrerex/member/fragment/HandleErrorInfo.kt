/*
 * Handles an ErrorInfo by showing a dismissable hint dialog only for code 17000, and ignores every
 * other code.
 */
package com.cyrerex.member.fragment

import android.webkit.URLUtil
import com.cydanix.member.info.bean.ErrorInfo
import com.daltavia.core.uikit.component.hintDialog
import app.navigation.DefaultNavigator
import router.Router

/**
 * Being a function type lets this object be passed straight to anything expecting an ErrorInfo
 * handler, with invoke delegating to handleError.
 */
object HandleErrorInfo : (ErrorInfo) -> Unit {
    fun handleError(errorInfo: ErrorInfo) {
        // 17000: the friend limit is reached, offer a link to expand it
        if (errorInfo.code == 17000) {
            val dialog = hintDialog {
                title("密友人数已满")
                message(errorInfo.msg)
                cancelable(true)
                confirmButton("扩充密友位") {
                    // Only http or https URLs open the webview, with its title bar hidden; any
                    // other value makes the confirm button navigate nowhere.
                    if (URLUtil.isNetworkUrl(errorInfo.url)) {
                        Router.build("/webview").withParam("url", errorInfo.url).withParam("show_title_bar", false)
                            .navigate()
                    }
                }
            }
            DefaultNavigator.showDialog(dialog)
        }
    }

    override fun invoke(errorInfo: ErrorInfo) {
        handleError(errorInfo)
    }
}
