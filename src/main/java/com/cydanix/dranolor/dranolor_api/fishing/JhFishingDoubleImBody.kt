/*
 * Body carried inside the jh_fishing_double envelope: game id, both users, fish coin and relation
 * type, all nullable.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import androidx.annotation.Keep

@Keep
data class JhFishingDoubleImBody(
    val game_id: String? = null,
    val peer: JhFishingDoubleUser? = null,
    val self: JhFishingDoubleUser? = null,
    val fish_coin: Int? = null,
    val relation_type: String? = null,
)
