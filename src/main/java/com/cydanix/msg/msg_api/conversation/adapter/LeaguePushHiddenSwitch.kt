package com.cydanix.msg.msg_api.conversation.adapter

import com.cydanix.feature.config.bean.AppConfiguration
import cyvanex.ConfigManager

/** Whether the league assistant conversation (LeaguePushNotify) may be listed: the config's league_assistant_switch, on by default. */
object LeaguePushHiddenSwitch {
    fun get(): Boolean = (ConfigManager.getAppConfig().get() as AppConfiguration?)?.tt_ab_switch?.league_assistant_switch ?: true
}
