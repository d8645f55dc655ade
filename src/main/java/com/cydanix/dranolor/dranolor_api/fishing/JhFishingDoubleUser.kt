/*
 * Carries four nullable fields (id, member_id, nickname, avatar), each defaulting to null.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import androidx.annotation.Keep

@Keep
data class JhFishingDoubleUser(
    val id: String? = null,
    val member_id: Long? = null,
    val nickname: String? = null,
    val avatar: String? = null
)
