package tallerex

import com.cydanix.dranolor.dranolor_api.pretendcp.bean.PretendCpLoveValueListBean
import com.daltavia.core.common.api.ResponseBaseBean

import net.ApiCall

import http.Field2
import http.FormEncoded
import http.GET
import http.POST
import http.Query2

/**
 * Every call carries scene_id; the actions send the current room's pk_id, or 0 when there is none.
 * Except for fetchFakeCpList, responses are typed Any, so callers get no parsed body.
 */
interface FamilyCpApi {

    /**
     * The only GET here; scene_id goes in the query string and, unlike the form calls, cannot be
     * null.
     */
    @GET("/live/v1/family/fake_cp_list")
    fun fetchFakeCpList(@Query2("scene_id") sceneId: Int): ApiCall<ResponseBaseBean<PretendCpLoveValueListBean>>

    // 随机切换台词
    @FormEncoded
    @POST("/live/v1/family/random_change_text")
    fun randomChangeText(
        @Field2("scene_id") sceneId: Int?
    ): ApiCall<ResponseBaseBean<Any>>

    @FormEncoded
    @POST("/live/v1/family/fake_cp_again")
    fun fakeCpAgain(
        @Field2("scene_id") sceneId: Int?
    ): ApiCall<ResponseBaseBean<Any>>

    // 切换假Cp模式
    @FormEncoded
    @POST("/live/v1/family/fake_cp_mode")
    fun fakeCpMode(
        @Field2("room_id") roomId: Int?,
        @Field2("scene_id") sceneId: Int?,
        @Field2("ope") mode: Int
    ): ApiCall<ResponseBaseBean<Any>>

    /**
     * pairs is sent as a single string; lv is required.
     */
    @FormEncoded
    @POST("/live/v1/family/publish_love")
    fun publishLove(
        @Field2("scene_id") sceneId: Int?,
        @Field2("lv") lv: Int,
        @Field2("pairs") pairs: String?
    ): ApiCall<ResponseBaseBean<Any>>

    @FormEncoded
    @POST("/live/v1/family/save_publish_image")
    fun savePublishImage(
        @Field2("scene_id") sceneId: Int?,
        @Field2("image") image: String?
    ): ApiCall<ResponseBaseBean<Any>>

    @FormEncoded
    @POST("/live/v1/family/pairs_inquiry")
    fun pairsInquiry(
        @Field2("scene_id") sceneId: Int?
    ): ApiCall<ResponseBaseBean<Any>>

    /**
     * progress is non-null, unlike scene_id.
     */
    @FormEncoded
    @POST("/live/v1/family/iterate_progress")
    fun iterateProgress(
        @Field2("scene_id") sceneId: Int?,
        @Field2("progress") progress: Int
    ): ApiCall<ResponseBaseBean<Any>>

    // 选择配对
    @FormEncoded
    @POST("/live/v1/family/select_pairing")
    fun selectPairing(
        @Field2("scene_id") sceneId: Int?,
        @Field2("mic_num") micNum: Int?
    ): ApiCall<ResponseBaseBean<Any>>

    /**
     * text_id is sent as a string, not an Int.
     */
    @FormEncoded
    @POST("/live/v1/family/get_scene_list")
    fun getSceneList(
        @Field2("scene_id") sceneId: Int?,
        @Field2("text_id") textId: String?
    ): ApiCall<ResponseBaseBean<Any>>

    // 切换下一麦
    @FormEncoded
    @POST("/live/v1/family/switch_next_mic")
    fun switchNextMic(
        @Field2("scene_id") sceneId: Int?
    ): ApiCall<ResponseBaseBean<Any>>

    // 回应配对
    @FormEncoded
    @POST("/live/v1/family/pairs_response")
    fun pairsResponse(
        @Field2("scene_id") sceneId: Int?,
        @Field2("ope") ope: Int
    ): ApiCall<ResponseBaseBean<Any>>

    // 切换到指定麦位
    @FormEncoded
    @POST("/live/v1/family/switch_definite_mic")
    fun switchDefiniteMic(
        @Field2("scene_id") sceneId: Int?,
        @Field2("mic_num") micNum: Int?
    ): ApiCall<ResponseBaseBean<Any>>
}
