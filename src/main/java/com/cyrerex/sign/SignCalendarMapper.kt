/*
 * Turns a user task's weekly sign-in data into seven day models for a sign-in calendar. buildDays
 * indexes the task's rewards by day and converts each day's rewards through toRewardModels, which
 * uses iconResForType and formatRewardText. The first reward of a day supplies that day's icon and
 * caption. Days without reward data fall back to the default icon and an empty caption.
 */
package com.cyrerex.sign

import app.env.TicketTextReplacer
import app.ids.DrawableIds
import com.cydanix.feature.echo.echo_api.bean.JhActiveUserTask
import com.cydanix.feature.echo.echo_api.bean.JhSignRewardItem
import com.cydanix.feature.echo.echo_api.bean.JhWeekSignReward

object SignCalendarMapper {
    data class RewardUiModel(
        val iconRes: Int,
        val iconUrl: String?,
        val text: String
    )

    data class DayUiModel(
        val dayIndex: Int,
        val signed: Boolean,
        val iconRes: Int,
        val iconUrl: String?,
        val rewardText: String,
        val rewards: List<RewardUiModel>
    )

    fun buildDays(task: JhActiveUserTask): List<DayUiModel> {
        val signedDays = task.week_sign_times
        /**
         * If two rewards share a day_index, the later one wins, and entries outside 1..7 are never
         * looked up.
         */
        val rewardsByDay = task.week_sign_rewards.orEmpty().associateBy { it.day_index }

        /**
         * Day n counts as signed when n is at most week_sign_times, so a value of 3 marks days 1
         * to 3.
         */
        return (1..7).map { dayIndex ->
            val rewardModels = toRewardModels(rewardsByDay[dayIndex])
            val first = rewardModels.firstOrNull()
            DayUiModel(
                dayIndex = dayIndex,
                signed = dayIndex <= signedDays,
                iconRes = first?.iconRes ?: getDefaultIconRes(),
                iconUrl = first?.iconUrl,
                rewardText = first?.text ?: "",
                // Only the last day shows its full reward list
                rewards = if (dayIndex == 7) rewardModels else emptyList()
            )
        }
    }

    fun getDefaultIconRes(): Int = DrawableIds.sign_reward_default

    fun toRewardModels(
        weekReward: JhWeekSignReward?
    ): List<RewardUiModel> {
        val rewards = weekReward?.rewards.orEmpty()
        return rewards.map { reward ->
            RewardUiModel(
                iconRes = iconResForType(reward.type),
                iconUrl = reward.icon?.takeIf { it.isNotBlank() },
                text = formatRewardText(reward)
            )
        }
    }

    fun iconResForType(type: Int): Int {
        return when (type) {
            1001 -> DrawableIds.sign_reward_default
            else -> DrawableIds.sign_reward_other
        }
    }

    fun formatRewardText(item: JhSignRewardItem): String {
        val name = TicketTextReplacer.replaceFishingTicket(item.name)
        val count = item.count
        // A count of 5 on a reward named N yields "Nx5", while a null or zero count leaves just
        // the name.
        if (count == null || count == 0) return name
        return "${name}x${count}"
    }
}
