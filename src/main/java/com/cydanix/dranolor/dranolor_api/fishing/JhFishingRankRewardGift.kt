/*
 * Carries display fields for one reward gift, each nullable and defaulting to null.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import androidx.annotation.Keep

@Keep
data class JhFishingRankRewardGift(
    val name: String? = null,
    val type_name: String? = null,
    val icon_url: String? = null,
    val count_time_desc: String? = null
)
