/*
 * Passes a successful DranoLorRoom response to the callback as (true, room). The room may be null,
 * and the call is unused.
 */
package app.family.request

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class DranoLorRoomOnSuccess(
    private val callback: (success: Boolean, data: Any?) -> Unit
) {
    fun onSuccess(call: Call<ResponseBaseBean<DranoLorRoom>>, room: DranoLorRoom?) {
        callback.invoke(true, room)
    }
}
