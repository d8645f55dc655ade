/*
 * Data bean for a member listed as online in a fishing room; mic_state is 3 when the field is
 * absent.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
data class JhFishingRoomOnlineMember(
    val member_id: Long = 0L,
    val id: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val mic_state: Int = 3,
) : BaseBean()
