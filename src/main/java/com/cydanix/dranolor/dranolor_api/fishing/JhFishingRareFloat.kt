/*
 * Groups the room, reeler, caster, fish and rare level of one record; every field may be null.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import androidx.annotation.Keep

@Keep
data class JhFishingRareFloat(
    val room_id: Long? = null,
    val reeler: JhFishingRareFloatUser? = null,
    val caster: JhFishingRareFloatUser? = null,
    val fish: JhFishingRareFloatFish? = null,
    val rare_level: String? = null
)
