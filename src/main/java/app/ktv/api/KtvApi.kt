package app.ktv.api

import com.fennevik.bean.KTVScoreReportBean
import com.fennevik.bean.KtvRoleListBean
import com.fennevik.bean.KtvSingersWrapper
import com.fennevik.bean.KtvSongInfo
import com.fennevik.bean.KtvSongScoreBean
import com.fennevik.bean.OrderListBean
import com.daltavia.core.common.api.ResponseBaseBean

import app.http.ApiCall

import app.http.annotation.Body
import app.http.annotation.Field
import app.http.annotation.FormEncoded
import app.http.annotation.GET
import app.http.annotation.POST
import app.http.annotation.Query

/**
 * Declarations only; each call returns an ApiCall whose payload is wrapped in ResponseBaseBean.
 */
interface KtvApi {
    @GET("/live/v1/ktv/order_list")
    fun getOrderList(@Query("room_id") roomId: Int): ApiCall<ResponseBaseBean<OrderListBean>>

    /**
     * Calls marked FormEncoded send their Field arguments as form fields.
     */
    @FormEncoded
    @POST("/live/v1/ktv/switch")
    fun switchState(@Field("room_id") roomId: Int,  @Field("ope") ope: Int):
            ApiCall<ResponseBaseBean<Any>>

    /**
     * cp_id defaults to null, so callers may leave it out.
     */
    @FormEncoded
    @POST("/live/v1/ktv/cut_song")
    fun cutSong(@Field("room_id") roomId: Int, @Field("song_id") songId: String,
                @Field("unique_id") uniqueId: String,@Field("duration") duration: Long,
                @Field("cp_id") cp_id: String? = null):
            ApiCall<ResponseBaseBean<Any>>


    /**
     * Unlike the other calls, these ids are nullable, unique_id is an Int and room_id is a String.
     */
    @FormEncoded
    @POST("live/v1/ktv/song_end_settle")
    fun settleSong(@Field("unique_id") uniqueId: Int?,@Field("song_id") songId: String?,
                   @Field("room_id") roomId: String?):
            ApiCall<ResponseBaseBean<Any>>

    @FormEncoded
    @POST("/live/v1/ktv/set_top")
    fun setTop(@Field("room_id") roomId: Int, @Field("song_id") songId: String,
               @Field("unique_id") uniqueId: String):
            ApiCall<ResponseBaseBean<Any>>

    @FormEncoded
    @POST("/live/v1/ktv/delete_song")
    fun deleteSong(@Field("room_id") roomId: Int, @Field("song_id") songId: String,
                   @Field("unique_id") uniqueId: String):
            ApiCall<ResponseBaseBean<Any>>


    @GET("/live/v1/ktv/participant_list")
    fun getParticipantList(@Query("room_id") roomId: Int): ApiCall<ResponseBaseBean<KtvRoleListBean>>

    /**
     * The songName argument is sent under the singer_name key.
     */
    @GET("/live/v1/ktv/rec_song")
    fun recSong(@Query("room_id") roomId: Int, @Query("singer_name") songName: String):
            ApiCall<ResponseBaseBean<KtvSongInfo>>

    //添加合唱
    @FormEncoded
    @POST("/live/v1/ktv/participant")
    fun addParticipant(@Field("room_id") roomId: Int, @Field("song_id") songId: String,
                       @Field("unique_id") uniqueId: String):
            ApiCall<ResponseBaseBean<Any>>


    /**
     * Keyed by unique_id only; no room_id is sent.
     */
    @FormEncoded
    @POST("/live/v1/ktv/bgm_toggle")
    fun toggleBgm(@Field("bgm_type") bgmType: Int, @Field("unique_id") uniqueId: String):
            ApiCall<ResponseBaseBean<Any>>

    //点歌接口
    @FormEncoded
    @POST("/live/v1/ktv/order_song")
    fun orderSong(@Field("room_id") roomId: Int, @Field("song_id") songId: String,
                  @Field("lrc_token") lrcToken: String):
            ApiCall<ResponseBaseBean<Any>>

    //评分
    @FormEncoded
    @POST("/live/v1/ktv/report_score")
    fun reportScore(@Field("room_id") roomId: Int, @Field("song_id") songId: String,
                    @Field("duration_time") durationTime: Long, @Field("score") score: Long,
                    @Field("unique_id") uniqueId: String):
            ApiCall<ResponseBaseBean<Any>>


    /**
     * Paged by page number alone, with no room scope.
     */
    @GET("/live/v1/ktv/quick_singer_list")
    fun getQuickSingerList(@Query("page") page: Int):
            ApiCall<ResponseBaseBean<KtvSingersWrapper>>

    //头像排麦
    @FormEncoded
    @POST("v1/room_intimate/mic_switch")
    fun micSwitch(@Field("room_id") roomId: String, @Field("type") type: Int):
            ApiCall<ResponseBaseBean<String>>



    /**
     * Sends the whole bean as the request body instead of form fields, and returns a
     * KtvSongScoreBean.
     */
    @POST("live/v1/ktv/report_score_newly")
    fun reportScoreNewly(@Body body: KTVScoreReportBean):ApiCall<ResponseBaseBean<KtvSongScoreBean>>


}
