package com.cydanix.msg.msg_api.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Switch
import androidx.fragment.app.Fragment
import app.auth.HttpClientManager
import app.eventbus.EventBus
import app.kit.dp2px
import com.cydanix.msg.msg_common.bean.AiChatSettingBean
import event.AiContentSwitchEvent
import httpcall.enqueueResult
import network.service.ChatMemberApi

/**
 * AI reply settings of the chat screen: one switch for the suggested replies (ai_reply 0 = on).
 * The switch shows the stored setting once it has loaded; a change is saved and, once the server
 * took it, posted as [AiContentSwitchEvent]; a refused change flips the switch back.
 */
class ConversationAiReplySetting : Fragment() {
    private val api by lazy { HttpClientManager.create(ChatMemberApi::class.java) }
    private var setting = AiChatSettingBean()
    private var reverting = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val switch = Switch(requireContext()).apply {
            text = "AI帮聊：聊天时为你推荐回复"
            isEnabled = false
        }
        api.getAiChatSetting().enqueueResult(false) {
            onSuccess { bean: AiChatSettingBean? ->
                setting = bean ?: AiChatSettingBean()
                switch.isChecked = setting.ai_reply == 0
                switch.isEnabled = true
                switch.setOnCheckedChangeListener { view, on ->
                    if (!reverting) save(on) { ok -> if (!ok) { reverting = true; view.isChecked = !on; reverting = false } }
                }
            }
        }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            val pad = 16.dp2px()
            setPadding(pad, pad, pad, pad)
            addView(switch)
        }
    }

    private fun save(on: Boolean, done: (Boolean) -> Unit) {
        val next = AiChatSettingBean(setting.func_close, if (on) 0 else 1)
        api.setAiChatSetting(next).enqueueResult(false) {
            onSuccess { _: Any? ->
                setting = next
                EventBus.post(AiContentSwitchEvent(on))
                done(true)
            }
            onError { _: com.daltavia.core.common.api.ApiResult -> done(false) }
            onFailure { _: Throwable -> done(false) }
        }
    }
}
