package com.cydanix.member.setting.fragment.teen

import android.widget.TextView
import app.model.TeenModeManager

/** "/member/setting/teen/forty": today's 40 minutes are used up; only the password (closing teen mode) goes on. */
class TeenModelFortyLimitFragment : TeenModelPage() {
    override fun bind(title: TextView, content: TextView, action: TextView) {
        TeenModeManager.fortyShown = true
        title.text = "今日使用时长已达40分钟"
        content.text = "为保护你的健康，请合理安排使用时间，输入监护密码后可继续使用"
        action.text = "输入密码"
        action.setOnClickListener { openPassword(TeenModelPasswordFragment.MODE_CLOSE) }
    }

    override fun onDestroy() {
        super.onDestroy()
        TeenModeManager.fortyShown = false
    }
}
