package com.cydanix.msg.msg_api.view

import android.content.Context
import com.cydanix.dranolor.dranolor_api.view.TopFloatView
import com.cydanix.msg.msg_api.R
import com.cydanix.msg.msg_common.bean.TopBossLingBean
import events.ButtonEvent

/** The message banner at the top of the screen: a chat message, or a boss order ("大神令"). */
class MsgTopFloatView(context: Context) : TopFloatView(context) {
    fun showMsg(event: ButtonEvent) {
        textView.text = event.content ?: ""
        show(5_000L)
    }

    fun showTopBossLing(boss: TopBossLingBean?) {
        boss ?: return
        val who = listOfNotNull(boss.nickname, boss.age_str).joinToString(" ")
        textView.text = context.getString(R.string.float_boss_ling_main, who) +
            (boss.first_charged_text?.let { "\n$it" } ?: "")
        show(9_000L)
    }
}
