package prologue

import com.cydanix.member.setting.bean.UserSetting
import com.daltavia.base.network.legacy.bean.ResponseWrapper
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The member's scene switches (e.g. "switch_prologue_male"): act 1 sets scene to scene_value, act 0 only reads; the reply is the settings. */
interface PrologueApi {
    @FormUrlEncoded
    @POST("members/v1/user_setting")
    fun switchPrologue(
        @Field("act") act: Int?,
        @Field("scene") scene: String,
        @Field("scene_value") sceneValue: Int?,
    ): Call<ResponseWrapper<UserSetting?>?>
}
