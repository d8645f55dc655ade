package recommend

import com.daltavia.base.network.legacy.bean.ResponseWrapper
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The member's switches kept on the server (e.g. key "switch_personalized_recommendation", value 1 on / 0 off). */
interface RecommendSwitchApi {
    @FormUrlEncoded
    @POST("members/v1/switch")
    fun updateSwitch(
        @Field("type") type: Int,
        @Field("key") key: String,
        @Field("value") value: Int,
    ): Call<ResponseWrapper<Any?>>
}
