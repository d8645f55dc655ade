/*
 * bind runs from TeenModelPage.onCreateView, so pageMode must be set before the view is created;
 * the route injection fills it from the page_mode parameter. A click checks the length and sends
 * the request. On success it updates the stored member, starts or stops the usage timer, shows a
 * toast and goes back.
 */
package com.cydanix.member.setting.fragment.teen

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.auth.HttpClientManager
import app.env.ToastUtils
import app.model.TeenModeManager
import app.navigation.DefaultNavigator
import app.session2.MemberSession
import com.mltech.cyrerex.R
import httpcall.enqueueBaseResult

/**
 * "/member/setting/teen/password": [pageMode] MODE_OPEN sets a 4-digit password and turns teen mode on;
 * MODE_CLOSE checks it and turns teen mode off. The stored member follows the server's answer.
 */
class TeenModelPasswordFragment : TeenModelPage() {
    var pageMode: String? = null

    override fun bind(title: TextView, content: TextView, action: TextView) {
        // Anything other than MODE_OPEN, null included, gives the closing texts and sends is_young
        // 0.
        val open = pageMode == MODE_OPEN
        val input = page.findViewById<EditText>(R.id.et_password)
        input.visibility = View.VISIBLE
        title.text = if (open) "设置监护密码" else "输入监护密码"
        content.text = if (open) "开启青少年模式需设置4位数字密码" else "输入密码后关闭青少年模式"
        action.text = if (open) "开启" else "确定"
        action.setOnClickListener {
            val password = input.text.toString()
            // Only the length is tested: "123" shows the toast and sends no request.
            if (password.length != 4) {
                ToastUtils.show("请输入4位数字密码")
                return@setOnClickListener
            }
            HttpClientManager.create(TeenModeApi::class.java).switchYoungMode(if (open) 1 else 0, password).enqueueBaseResult {
                onSuccess { _: Any? ->
                    MemberSession.storage.saveMember { is_young = open }
                    // The timer follows the new mode: opening starts it and closing stops it.
                    if (open) TeenModeManager.startTimer() else TeenModeManager.stopTimer()
                    ToastUtils.show(if (open) "青少年模式已开启" else "青少年模式已关闭")
                    DefaultNavigator.back()
                }
                onError { _, result -> ToastUtils.show(result.error) }
            }
        }
    }

    companion object {
        const val MODE_OPEN = "mode_open_teen"
        const val MODE_CLOSE = "mode_close_teen"
    }
}
