package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.dranolor.RedPacketManager
import routecall.Call
import router.AppRouter

/**
 * Handles "/on/mic/red_packet/get_reward/anim" (the new-user red packet dialog, on its dismissal): the packet is the
 * member's already; the red packet entries show the new amount with the reward's animation.
 */
@Keep
class DranoLorModuleOnMicRedPacketGetRewardConsumer : AppRouter<Unit>("", "/on/mic/red_packet/get_reward/anim") {
    override fun consume(call: Call<*>) {
        RedPacketManager.refreshInfo(rewardAnim = true)
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
