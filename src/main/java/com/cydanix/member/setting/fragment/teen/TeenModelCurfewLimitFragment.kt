package com.cydanix.member.setting.fragment.teen

import android.widget.TextView
import app.model.TeenModeManager

/** "/member/setting/teen/curfew": teen mode is not usable from 22:00 to 6:00; only the password (closing teen mode) goes on. */
class TeenModelCurfewLimitFragment : TeenModelPage() {
    override fun bind(title: TextView, content: TextView, action: TextView) {
        TeenModeManager.curfewShown = true
        TeenModeManager.setCurfewLimitShown(true)
        title.text = "当前为宵禁时段"
        content.text = "青少年模式下，22:00至次日6:00无法使用，输入监护密码后可继续使用"
        action.text = "输入密码"
        action.setOnClickListener { openPassword(TeenModelPasswordFragment.MODE_CLOSE) }
    }

    override fun onDestroy() {
        super.onDestroy()
        TeenModeManager.curfewShown = false
    }
}
