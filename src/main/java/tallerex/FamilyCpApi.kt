/*
 * Declares the Retrofit endpoints for the family CP scene. Retrofit builds the implementation;
 * FamilyCpActions gets it from HttpClientManager, calls a method to get a Call and hands it to
 * request. All but one are form-encoded POSTs keyed by scene_id that return ResponseBaseBean<Any>,
 * so their payload stays untyped. Paths begin with "/", so they resolve against the host root of
 * the base URL and drop any path it has.
 */
package tallerex

import com.cydanix.dranolor.dranolor_api.pretendcp.bean.PretendCpLoveValueListBean
import com.daltavia.core.common.api.ResponseBaseBean

import retrofit2.Call

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FamilyCpApi {

    /**
     * Sends scene_id as a URL query parameter and, unlike every other method here, decodes the
     * body into PretendCpLoveValueListBean.
     */
    @GET("/live/v1/family/fake_cp_list")
    fun fetchFakeCpList(@Query("scene_id") sceneId: Int): Call<ResponseBaseBean<PretendCpLoveValueListBean>>

    // 随机切换台词
    @FormUrlEncoded
    @POST("/live/v1/family/random_change_text")
    fun randomChangeText(
        @Field("scene_id") sceneId: Int?
    ): Call<ResponseBaseBean<Any>>

    @FormUrlEncoded
    @POST("/live/v1/family/fake_cp_again")
    fun fakeCpAgain(
        @Field("scene_id") sceneId: Int?
    ): Call<ResponseBaseBean<Any>>

    // 切换假Cp模式
    @FormUrlEncoded
    @POST("/live/v1/family/fake_cp_mode")
    fun fakeCpMode(
        @Field("room_id") roomId: Int?,
        @Field("scene_id") sceneId: Int?,
        @Field("ope") mode: Int
    ): Call<ResponseBaseBean<Any>>

    /**
     * lv is always sent; a null pairs is omitted from the form.
     */
    @FormUrlEncoded
    @POST("/live/v1/family/publish_love")
    fun publishLove(
        @Field("scene_id") sceneId: Int?,
        @Field("lv") lv: Int,
        @Field("pairs") pairs: String?
    ): Call<ResponseBaseBean<Any>>

    @FormUrlEncoded
    @POST("/live/v1/family/save_publish_image")
    fun savePublishImage(
        @Field("scene_id") sceneId: Int?,
        @Field("image") image: String?
    ): Call<ResponseBaseBean<Any>>

    @FormUrlEncoded
    @POST("/live/v1/family/pairs_inquiry")
    fun pairsInquiry(
        @Field("scene_id") sceneId: Int?
    ): Call<ResponseBaseBean<Any>>

    @FormUrlEncoded
    @POST("/live/v1/family/iterate_progress")
    fun iterateProgress(
        @Field("scene_id") sceneId: Int?,
        @Field("progress") progress: Int
    ): Call<ResponseBaseBean<Any>>

    // 选择配对
    @FormUrlEncoded
    @POST("/live/v1/family/select_pairing")
    fun selectPairing(
        @Field("scene_id") sceneId: Int?,
        @Field("mic_num") micNum: Int?
    ): Call<ResponseBaseBean<Any>>

    @FormUrlEncoded
    @POST("/live/v1/family/get_scene_list")
    fun getSceneList(
        @Field("scene_id") sceneId: Int?,
        @Field("text_id") textId: String?
    ): Call<ResponseBaseBean<Any>>

    // 切换下一麦
    @FormUrlEncoded
    @POST("/live/v1/family/switch_next_mic")
    fun switchNextMic(
        @Field("scene_id") sceneId: Int?
    ): Call<ResponseBaseBean<Any>>

    // 回应配对
    @FormUrlEncoded
    @POST("/live/v1/family/pairs_response")
    fun pairsResponse(
        @Field("scene_id") sceneId: Int?,
        @Field("ope") ope: Int
    ): Call<ResponseBaseBean<Any>>

    // 切换到指定麦位
    @FormUrlEncoded
    @POST("/live/v1/family/switch_definite_mic")
    fun switchDefiniteMic(
        @Field("scene_id") sceneId: Int?,
        @Field("mic_num") micNum: Int?
    ): Call<ResponseBaseBean<Any>>
}
