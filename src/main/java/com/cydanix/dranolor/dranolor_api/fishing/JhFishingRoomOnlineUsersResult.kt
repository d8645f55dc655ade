/*
 * Wraps a nullable list of online fishing-room users in a BaseBean.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
data class JhFishingRoomOnlineUsersResult(
    val users: List<JhFishingRoomOnlineUser>? = null
) : BaseBean()
