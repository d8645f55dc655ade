/*
 * Declares Retrofit endpoints for managing songs, participants and scores in a karaoke room. Each
 * method only builds a Call; nothing is sent until the caller executes or enqueues it, and the
 * decoded payload arrives wrapped in ResponseBaseBean. Most calls key on an Int room id, while
 * settleSong and micSwitch take it as a String and toggleBgm and getQuickSingerList take none.
 * Paths that start with a slash replace the base URL's path, and those without one are resolved
 * under it.
 */
package app.ktv.api

import com.fennevik.bean.KTVScoreReportBean
import com.fennevik.bean.KtvRoleListBean
import com.fennevik.bean.KtvSingersWrapper
import com.fennevik.ktv.bean.KtvSongInfo
import com.fennevik.bean.KtvSongScoreBean
import com.fennevik.bean.OrderListBean
import com.daltavia.core.common.api.ResponseBaseBean

import retrofit2.Call

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Declarations only; each call returns an Call whose payload is wrapped in ResponseBaseBean.
 */
interface KtvApi {
    /**
     * The room id goes into the query string, so roomId 12 produces order_list?room_id=12.
     */
    @GET("/live/v1/ktv/order_list")
    fun getOrderList(@Query("room_id") roomId: Int): Call<ResponseBaseBean<OrderListBean>>

    /**
     * Calls marked FormUrlEncoded send their Field arguments as form fields.
     */
    @FormUrlEncoded
    @POST("/live/v1/ktv/switch")
    fun switchState(@Field("room_id") roomId: Int,  @Field("ope") ope: Int):
            Call<ResponseBaseBean<Any>>

    /**
     * cp_id defaults to null, and Retrofit leaves a null Field out of the form body, so calls that
     * omit it send only four fields.
     */
    @FormUrlEncoded
    @POST("/live/v1/ktv/cut_song")
    fun cutSong(@Field("room_id") roomId: Int, @Field("song_id") songId: String,
                @Field("unique_id") uniqueId: String,@Field("duration") duration: Long,
                @Field("cp_id") cp_id: String? = null):
            Call<ResponseBaseBean<Any>>


    /**
     * All three fields are nullable, and any null one is dropped from the form, so the server may
     * receive fewer than three fields.
     */
    @FormUrlEncoded
    @POST("live/v1/ktv/song_end_settle")
    fun settleSong(@Field("unique_id") uniqueId: Int?,@Field("song_id") songId: String?,
                   @Field("room_id") roomId: String?):
            Call<ResponseBaseBean<Any>>

    /**
     * The queue entry is identified by both song_id and unique_id, the same pair that deleteSong
     * and addParticipant send.
     */
    @FormUrlEncoded
    @POST("/live/v1/ktv/set_top")
    fun setTop(@Field("room_id") roomId: Int, @Field("song_id") songId: String,
               @Field("unique_id") uniqueId: String):
            Call<ResponseBaseBean<Any>>

    @FormUrlEncoded
    @POST("/live/v1/ktv/delete_song")
    fun deleteSong(@Field("room_id") roomId: Int, @Field("song_id") songId: String,
                   @Field("unique_id") uniqueId: String):
            Call<ResponseBaseBean<Any>>


    @GET("/live/v1/ktv/participant_list")
    fun getParticipantList(@Query("room_id") roomId: Int): Call<ResponseBaseBean<KtvRoleListBean>>

    /**
     * The argument named songName is sent under the singer_name key.
     */
    @GET("/live/v1/ktv/rec_song")
    fun recSong(@Query("room_id") roomId: Int, @Query("singer_name") songName: String):
            Call<ResponseBaseBean<KtvSongInfo>>

    //添加合唱
    @FormUrlEncoded
    @POST("/live/v1/ktv/participant")
    fun addParticipant(@Field("room_id") roomId: Int, @Field("song_id") songId: String,
                       @Field("unique_id") uniqueId: String):
            Call<ResponseBaseBean<Any>>


    /**
     * No room id is sent; the target is addressed only by unique_id together with the bgm_type
     * code.
     */
    @FormUrlEncoded
    @POST("/live/v1/ktv/bgm_toggle")
    fun toggleBgm(@Field("bgm_type") bgmType: Int, @Field("unique_id") uniqueId: String):
            Call<ResponseBaseBean<Any>>

    //点歌接口
    @FormUrlEncoded
    @POST("/live/v1/ktv/order_song")
    fun orderSong(@Field("room_id") roomId: Int, @Field("song_id") songId: String,
                  @Field("lrc_token") lrcToken: String):
            Call<ResponseBaseBean<Any>>

    //评分
    @FormUrlEncoded
    @POST("/live/v1/ktv/report_score")
    fun reportScore(@Field("room_id") roomId: Int, @Field("song_id") songId: String,
                    @Field("duration_time") durationTime: Long, @Field("score") score: Long,
                    @Field("unique_id") uniqueId: String):
            Call<ResponseBaseBean<Any>>


    /**
     * Pages through the list by page number alone.
     */
    @GET("/live/v1/ktv/quick_singer_list")
    fun getQuickSingerList(@Query("page") page: Int):
            Call<ResponseBaseBean<KtvSingersWrapper>>

    //头像排麦
    @FormUrlEncoded
    @POST("v1/room_intimate/mic_switch")
    fun micSwitch(@Field("room_id") roomId: String, @Field("type") type: Int):
            Call<ResponseBaseBean<String>>



    /**
     * Unlike the form calls, this sends the whole KTVScoreReportBean as the request body,
     * serialized by the Retrofit instance's converter, and expects a KtvSongScoreBean back.
     */
    @POST("live/v1/ktv/report_score_newly")
    fun reportScoreNewly(@Body body: KTVScoreReportBean):Call<ResponseBaseBean<KtvSongScoreBean>>


}
