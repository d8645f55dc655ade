/*
 * A test route that builds a sample on-mic reward tip and hands it to
 * MicRewardTopTipHelper.showTip.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.dranolor.dranolor_api.dialog.tips.MicRewardTipMsg
import com.cydanix.dranolor.dranolor_api.dialog.tips.MicRewardTopTipHelper
import routecall.Call
import router.AppRouter

/** Handles "/debug/mic_reward_top_tip": test page: shows the on-mic reward tip for task_type (red packet by default). */
@Keep
class DranoLorModuleDebugMicRewardTopTipConsumer : AppRouter<Unit>("", "/debug/mic_reward_top_tip") {
    override fun consume(call: Call<*>) {
        MicRewardTopTipHelper.showTip(MicRewardTipMsg().apply {
            msgType = "SIGN_MIC_REWARD_POPUP"
            // task_type comes from the call; when it is absent, getString's default picks the red
            // packet task type.
            taskType = call.getAppInfo().getString("task_type", MicRewardTipMsg.TASK_TYPE_MIC_RED_PACKET)
            // The numbers below are fixed sample values: 100 claimed, 10 live minutes, and 20
            // minutes and 100 reward remaining.
            claimedReward = 100
            liveMins = 10
            remainMins = 20
            remainReward = 100
        })
    }

    override fun getPriority(): Int = Int.MAX_VALUE
}
