/*
 * Declares the Retrofit endpoints for the music feature: song categories and their songs, song
 * search, per-room playback control and song lists, song details, shared song menus, single-song
 * upload, and song and menu edits. Each method only builds a Call that wraps the reply in
 * ResponseBaseBean, and nothing is sent until the caller executes or enqueues it. Paths have no
 * leading slash, so they resolve under the base URL's own path.
 */
package app.dranolor.api

import com.cydanix.feature.common.bean.bean.dranolor.SearchSongInfoWrapper
import com.cydanix.dranolor.dranolor_api.bean.music.CategoryList
import com.cydanix.dranolor.dranolor_api.bean.music.CategorySongList
import com.cydanix.dranolor.dranolor_api.bean.music.SharedMusicWrapper
import com.cydanix.dranolor.dranolor_api.bean.music.SongInfoListWrapper
import com.cydanix.dranolor.dranolor_api.bean.music.SongInfoWrapper
import com.cydanix.dranolor.dranolor_api.bean.music.SongOperationBody
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface MusicApi {

    @GET("v1/music_base/category_menu")
    fun getCategoryMenu(): Call<ResponseBaseBean<CategoryList>>

    @GET("v1/music_base/category_songs")
    fun getCategorySongs(@Query("category_id") categoryId:String): Call<ResponseBaseBean<CategorySongList>>

    /**
     * Both query values are required, and room_id here is a non-null Int, unlike the nullable room
     * ids elsewhere in this interface.
     */
    @GET("v1/music_base/query")
    fun querySongs(@Query("room_id") room_id:Int,@Query("name") name:String): Call<ResponseBaseBean<SearchSongInfoWrapper>>

    /**
     * Sent as a form body; Retrofit leaves out a field whose value is null, so a null room_id or
     * song_id is not sent at all.
     */
    @FormUrlEncoded
    @POST("v1/music_base/room_start")
    fun startRoom(
        @Field("room_id") room_id:Int?,
        @Field("song_id") song_id:Int?,
    ): Call<ResponseBaseBean<Any>>

    @FormUrlEncoded
    @POST("v1/music_base/room_end")
    fun endRoom(
        @Field("room_id") room_id:Int?
    ):Call<ResponseBaseBean<Any>>

    /**
     * The same SongOperationBody type is posted to a different path by roomMusicOperation.
     */
    @POST("v1/music_base/song_operation")
    fun songOperation(@Body body: SongOperationBody?): Call<ResponseBaseBean<Any>>

    @GET("v1/music_base/room_song_list")
    fun getRoomSongList(@Query("room_id")room_id:Int?): Call<ResponseBaseBean<SongInfoListWrapper>>

    @GET("v1/music_base/get_sing_info")
    fun getSongInfo(@Query("song_id") song_id:Int?): Call<ResponseBaseBean<SongInfoWrapper>>

    /**
     * ope is a required Int passed through unchanged; its meaning is defined by the server.
     */
    @FormUrlEncoded
    @POST("v1/music_base/music_state")
    fun setMusicState(
        @Field("room_id") room_id: Int?,
        @Field("ope") ope:Int) : Call<ResponseBaseBean<Any>>

    @GET("v1/music_base/songmenu_share")
    fun getSharedSongMenus(@Query("page") page:Int): Call<ResponseBaseBean<SharedMusicWrapper>>

    /**
     * The file part has no name in its annotation, so the MultipartBody.Part must carry its own
     * form-data name; the other three parts are named and take prebuilt RequestBody values.
     */
    @Multipart
    @POST("v1/music_base/upload_single")
    fun uploadSingleMusic(
        @Part body: MultipartBody.Part,
        @Part("category_id") category_id:RequestBody,
        @Part("name")name:RequestBody,
        @Part("singer")singer:RequestBody
    ): Call<ResponseBaseBean<Any>>

    @POST("v1/music_base/room_song_operation")
    fun roomMusicOperation(@Body body: SongOperationBody?): Call<ResponseBaseBean<Any>>

    /**
     * categoryId is non-null and always sent, while a null name or type is dropped from the form.
     */
    @FormUrlEncoded
    @POST("v1/music_base/songmenu_operation")
    fun songMenuOperation(
        @Field("name") name:String?,
        @Field("type") type:Int?,
        @Field("category_id") categoryId:String
    ):Call<ResponseBaseBean<Any>>
}
