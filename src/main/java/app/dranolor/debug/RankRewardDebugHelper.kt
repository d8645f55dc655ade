/*
 * Builds a RANK_REWARD_ARRIVED JSON string for an activity type, logs it, shows a toast and feeds
 * it to DranoLorIMManager.dispatchJson. triggerRankReward first normalizes the type, then chooses
 * between the fixed type-4 sample and the generic builder.
 */
package app.dranolor.debug

import com.cydanix.dranolor.dranolor_api.DranoLorIMManager

import app.env.ToastUtils
import logging.Logger2

object RankRewardDebugHelper {

    fun triggerRankReward(activityType: Long) {
        // Types outside 1..5 fall back to 2, so 0 or 7 become 2 while 5 stays 5.
        val normalizedType = activityType.takeIf { it in 1..5L } ?: 2L
        // Only type 4 gets the sample with family fields; 1, 2, 3 and 5 go to buildRankRewardJson.
        val json = if (normalizedType == 4L) {
            buildSampleRankRewardJson()
        } else {
            buildRankRewardJson(normalizedType)
        }
        Logger2.info("RankRewardArrivedDebug", "trigger activity_type=$normalizedType json=$json")
        ToastUtils.showToast("预览五榜奖励 activity_type=$normalizedType")
        DranoLorIMManager.dispatchJson(json)
    }

    fun buildRankRewardJson(activityType: Long): String {
        // The millisecond time keeps uniq_msg_id different between calls, for example
        // debug_rank_reward_3_<millis>.
        val timestamp = System.currentTimeMillis()
        val rewardType = 1
        // Types 1 to 3 have their own counts, and any other value, including 5, gets 100000. In
        // this payload rank is always 3 and reward_type is always 1.
        val rewardCount = when (activityType.toInt()) {
            1 -> 52000
            2 -> 100000
            3 -> 88888
            else -> 100000
        }
        return """
            {
              "msgType":"RANK_REWARD_ARRIVED",
              "uniq_msg_id":"debug_rank_reward_${activityType}_${timestamp}",
              "activity_type":$activityType,
              "rank":3,
              "reward_type":$rewardType,
              "reward_count":$rewardCount
            }
        """.trimIndent()
    }

    /**
     * Payload with rank 1, reward_type 16 and the family fields; only the id suffix changes
     * between calls.
     */
    fun buildSampleRankRewardJson(): String {
        val timestamp = System.currentTimeMillis()
        return """
            {
              "msgType":"RANK_REWARD_ARRIVED",
              "uniq_msg_id":"debug_rank_reward_4_${timestamp}",
              "activity_type":4,
              "rank":1,
              "reward_type":16,
              "reward_count":125,
              "family_name":"示例家族",
              "family_reward_total":1000,
              "contribution_bp":1250
            }
        """.trimIndent()
    }
}
