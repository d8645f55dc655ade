package pop

import com.cydanix.feature.echo.echo_api.bean.RecomRoomDialogInfo
import com.cydanix.msg.msg_common.bean.RecomRoomPopInfo
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET

interface PopApi {
    /** The room for the home page's top recommend popup (the full-screen one is recommend_room_pop_big). */
    @GET("members/v1/recommend_room_pop")
    fun getTopPop(): Call<ResponseBaseBean<RecomRoomPopInfo>>

    /** The room offered by the full-screen recommendation and the on-mic red packet. */
    @GET("members/v1/recommend_room_pop_big")
    fun getRecommendRoomPopBig(): Call<ResponseBaseBean<RecomRoomDialogInfo>>
}
