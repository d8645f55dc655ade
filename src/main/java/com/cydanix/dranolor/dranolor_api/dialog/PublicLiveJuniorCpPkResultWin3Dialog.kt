package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.gift.Gift

/** The third ordinary CP PK win in a row, with the gifts it rewards; set by [bindData] before showing. */
class PublicLiveJuniorCpPkResultWin3Dialog : PublicLiveJuniorCpPkResultWinDialog() {
    private var reward: List<Gift>? = null

    fun bindData(reward: List<Gift>?) {
        this.reward = reward
    }

    override fun resultText(): String {
        val gifts = reward.orEmpty().mapNotNull { it.name }.joinToString("、")
        return if (gifts.isEmpty()) "三连胜！" else "三连胜！获得奖励：$gifts"
    }
}
