package com.cydanix.member.setting.fragment.teen

import android.widget.TextView

/** Teen mode entry of the settings: says whether it is on and opens the password page that turns it on or off. */
class TeenModelSettingFragment : TeenModelPage() {
    private var isYoung = false

    override fun bind(title: TextView, content: TextView, action: TextView) {
        title.text = if (isYoung) "青少年模式已开启" else "青少年模式未开启"
        content.text = "开启后，每日使用时长不超过40分钟，22:00至次日6:00无法使用"
        action.text = if (isYoung) "关闭青少年模式" else "开启青少年模式"
        action.setOnClickListener { openPassword(if (isYoung) TeenModelPasswordFragment.MODE_CLOSE else TeenModelPasswordFragment.MODE_OPEN) }
    }

    companion object {
        fun newInstance(isYoung: Boolean) = TeenModelSettingFragment().apply { this.isYoung = isYoung }
    }
}
