/*
 * Turns a Retrofit callback for in-room state into one nullable result: it passes the state from a
 * response and null when the request fails.
 */
package conversation

import com.cydanix.msg.msg_common.msg.bean.InRoomState
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InRoomStateCallback(
    private val callback: (InRoomState?) -> Unit,
) : Callback<ResponseBaseBean<InRoomState>> {

    override fun onFailure(call: Call<ResponseBaseBean<InRoomState>>, t: Throwable) {
        callback.invoke(null)
    }

    override fun onResponse(call: Call<ResponseBaseBean<InRoomState>>, response: Response<ResponseBaseBean<InRoomState>>) {
        val body = response.body()
        // A response without a body, such as a non-2xx response, also passes null.
        callback.invoke(body?.data)
    }
}
