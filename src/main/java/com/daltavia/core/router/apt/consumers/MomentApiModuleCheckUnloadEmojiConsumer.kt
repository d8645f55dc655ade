package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import cyvanex.ConfigManager
import routecall.Call
import router.AppRouter

/** Handles "/moment/check/emoji_interact": whether the close friends' emoji interaction is switched on. */
@Keep
class MomentApiModuleCheckUnloadEmojiConsumer : AppRouter<Boolean>("", "/moment/check/emoji_interact") {
    override fun consume(call: Call<*>): Boolean =
        ConfigManager.moduleConfigLive.get()?.tt_ab_switch?.ab_emoji_interact?.is_switch_on ?: false

    override fun getPriority(): Int = Int.MAX_VALUE
}
