/*
 * Request body that carries the room id as an Int, which Gson serializes under the key room_id.
 */
package com.cydanix.dranolor.dranolor_api.fishing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean

@Keep
data class JhFishingSwitchRequest(
    @SerializedName("room_id")
    val roomId: Int
) : BaseBean()
