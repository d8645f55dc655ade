/*
 * Reads the conversation-count limit and its on/off switch from the channel risk setting held by
 * ChannelRiskHelper, using fixed defaults when the setting or its conversation_count section is
 * absent.
 */
package app.animation

import com.cydanix.ChannelRiskHelper

/**
 * 会话数量限制配置管理
 * 内部复用 ChannelRiskHelper 管理配置
 */
object ConversationCountHelper {

    val TAG = ConversationCountHelper::class.java.simpleName

    // ========== 基础配置方法 ==========

    /**
     * 是否启用会话数量检查
     */
    fun isEnabled(): Boolean {
        return isConversationCountEnabled()
    }

    // ========== 会话数量配置 ==========

    /**
     * 获取最大会话数量
     * @return 最大会话数量，默认10
     */
    fun getMaxConversationCount(): Int {
        return ChannelRiskHelper.getChannelRiskSetting()?.conversation_count?.max_conversation_count ?: 10
    }

    /**
     * 是否启用会话数量限制检查
     * @return true 启用（开关为true），false 禁用（开关为false）
     */
    fun isConversationCountEnabled(): Boolean {
        // The check is off when the setting, its section or the switch is null.
        return ChannelRiskHelper.getChannelRiskSetting()?.conversation_count?.switch ?: false
    }
}
