/*
 * Declares the Retrofit endpoints the moment feature uses: member lookups, friend lists, mood,
 * sticker, template and state catalogs, AI text and picture generation, and several ways of
 * creating a moment. Retrofit builds the implementation, and each method only describes an HTTP
 * request and the type its reply is parsed into. Methods returning Call run when the caller
 * executes or enqueues them. Observable ones need an RxJava call adapter on the Retrofit instance
 * and start only when subscribed. Every moment-creating method posts to the same moment/v1/moments
 * path and differs in the query keys and parts it sends.
 */
package app.moment.api2

import com.cydanix.core.common.data.member.Member
import com.daltavia.business.login.bean.ClientLocation
import com.daltavia.base.network.legacy.bean.ResponseWrapper
import com.daltavia.business.moment.bean.MomentRecentMoodWrapper
import com.daltavia.business.moment.bean.MomentSecondTabWrapper
import com.daltavia.business.moment.publish.bean.CreateAiResponse
import com.daltavia.business.moment.publish.bean.InviteBean
import com.daltavia.business.moment.publish.bean.MomentTemplateList
import com.daltavia.business.moment.publish.bean.RequestMemberList
import com.daltavia.business.moment.publish.bean.StickerLabelDataWrapper
import com.daltavia.business.moment.publish.ui.publish.bean.EmoticonBean
import com.daltavia.business.moment.publish.ui.publish.bean.StatusBean
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.FriendListBean
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentQueryFriends
import com.daltavia.feature.moment.common.bean.MomentRewardBean
import com.daltavia.feature.moment.common.bean.RecommendEntity

import retrofit2.Call

import io.reactivex.Observable

import retrofit2.Response

import retrofit2.http.QueryMap
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

import java.util.ArrayList

import okhttp3.MultipartBody

interface MomentApi{
    /**
     * The member ID goes out as the member_id query key, and the body is parsed straight into
     * Member with no ResponseBaseBean envelope around it.
     */
    @GET("members/v1/info")
    fun getMemberInfo(@Query("member_id") memberId: String): Call<Member>

    /**
     * 获取定位信息
     */
    @POST("members/v1/geo_location")
    fun getGeoLocation(@QueryMap params: Map<String, String>): Call<ResponseBaseBean<ClientLocation>>

    /**
     * Shares its path with getFriendsBrief and getQueryFriends. Because it returns a plain
     * Observable, the request starts on subscription and a non-2xx status reaches the subscriber
     * as an error.
     */
    @GET("members/v1/friends")
    fun getFriends(): Observable<ResponseBaseBean<FriendListBean>>

    /**
     * The mask integer is sent unchanged as the mask query key.
     */
    @GET("moment/v1/moments/get_recent_moods")
    fun getRecentMoods(@Query("mask") mask: Int): Call<ResponseBaseBean<MomentRecentMoodWrapper>>

    /**
     * The module and step values are fixed inside the relative URL, so every call sends the same
     * query and takes no arguments.
     */
    @GET("moment/v1/msg/delaypush?module=desktop-invitation&step=1")
    fun pushDesktopInvitation(): Call<ResponseBaseBean<Any>>

    /**
     * Wrapping the body in Response lets the subscriber read the HTTP status and headers, and a
     * non-2xx reply arrives as a Response value instead of an error.
     */
    @GET("moment/v1/moments/tag")
    fun getMomentsByTag(@Query("tag_id") tagId: String): Observable<Response<ResponseBaseBean<List<RecommendEntity>>>>

    /**
     * Call-based twin of getFriends, with the same path and body type, for callers that execute or
     * enqueue the request themselves.
     */
    @GET("members/v1/friends")
    fun getFriendsBrief(): Call<ResponseBaseBean<FriendListBean>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segments of the base URL. This holds for every path in this interface that starts with a
     * slash.
     */
    @GET("/moment/v1/moments/moment_award_promote")
    fun getMomentAwardPromote(): Call<ResponseBaseBean<MomentRewardBean>>


    @GET("/members/v1/has_invited")
    fun checkInvited(): Call<ResponseBaseBean<InviteBean>>

    /**
     * A third request to the friends path, parsed into MomentQueryFriends instead of
     * FriendListBean. Because of its leading slash it reaches a different URL than getFriends
     * whenever the base URL has a path.
     */
    @GET("/members/v1/friends")
    fun getQueryFriends(): Call<ResponseBaseBean<MomentQueryFriends>>

    /**
     * Text, location and IDs travel as URL query keys even though the request is multipart, and
     * only the images list forms the body. Each entry of ids becomes its own member_ids[] key, and
     * any nullable argument passed as null is left out of the URL. An empty images list leaves the
     * multipart body with no parts, which OkHttp refuses to build, so callers must send at least
     * one part.
     */
    @Multipart
    @POST("moment/v1/moments")
    fun publishMomentWithVideo(
        @Query("content") content: String,
        @Query("optional_attrs") attrs: String,
        @Query("member_ids[]") ids: MutableList<String>,
        @Query("video_size") video_sizes: String?,
        @Query("moment_tag_id") theme_id: Int,
        @Query("moment_location") location: String?,
        @Query("province_name") province_name: String?,
        @Part images: ArrayList<MultipartBody.Part>,
        @Query("longitude") longitude: String?,
        @Query("latitude") latitude: String?,
        @Query("category") category: String?,
        @Query("material") material: String?,
        @Query("subject_id") themeId: String?,
        @Query("location_detail") location_detail: String?,
        @Query("visible_member_ids") visible_member_ids: ArrayList<String>?,
        @Query("material_source") material_source: String?,
        @Query("label_ids") label_ids: String?
    ): Call<ResponseBaseBean<Moment>>

    /**
     * The reply is parsed into ResponseWrapper rather than ResponseBaseBean. The page number is
     * sent as a string.
     */
    @GET("moment/v1/moments/emotions")
    fun getEmoticons(
        @Query("parent_id") parent_id: String,
        @Query("page") page: String
    ): Call<ResponseWrapper<ArrayList<EmoticonBean>>>

    @GET("moment/v1/moments/moment_sticker_list")
    fun getStickerList(): Call<ResponseBaseBean<StickerLabelDataWrapper>>

    @GET("moment/v1/moments/moment_template_list")
    fun getTemplateList(): Call<ResponseBaseBean<MomentTemplateList>>
    /**
     * 发布无图片的动态
     */
    @POST("moment/v1/moments")
    fun createMoment(
        @Query("content") content: String,
        @Query("optional_attrs") attrs: String,
        @Query("member_ids[]") ids: MutableList<String>?,
        @Query("moment_location") location: String,
        @Query("province_name") province_name: String,
        @Query("moment_tag_id") theme_id: Int,
        @Query("longitude") longitude: String,
        @Query("latitude") latitude: String,
        @Query("category") category: String,
        @Query("subject_id") themeId: String?,
        @Query("location_detail") location_detail: String?,
        @Query("visible_member_ids") visible_member_ids: ArrayList<String>,
        @Query("material_source") material_source: String?,
        @Query("label_ids") label_ids: String?
    ): Call<ResponseBaseBean<Moment>>

    @GET("moment/v1/moments/second_tab_list")
    fun getSecondTabList():Call<ResponseBaseBean<MomentSecondTabWrapper>>


    /**
     * Not multipart, so the request body stays empty and everything goes in the query. A null
     * mood_label or mood_name drops that key.
     */
    @POST("/moment/v1/moments/ai_moment_template_text")
    fun createAiTemplateText(
        @Query("mood_label") mood_label: Int?,
        @Query("text") text: String,
        @Query("mood_name") mood_name: String?
    ): Call<ResponseBaseBean<CreateAiResponse>>

    /**
     * Same request shape as publishMomentWithVideo, but it sends image_sizes and content_category
     * and has no material_source. Here visible_member_ids cannot be null, and an empty list adds
     * no visible_member_ids key at all.
     */
    @Multipart
    @POST("moment/v1/moments")
    fun publishMomentWithImages(
        @Query("content") content: String,
        @Query("optional_attrs") attrs: String,
        @Query("member_ids[]") ids: MutableList<String>,
        @Query("image_sizes") image_sizes: String?,
        @Query("moment_tag_id") theme_id: Int,
        @Query("moment_location") location: String?,
        @Query("province_name") province_name: String?,
        @Part images: ArrayList<MultipartBody.Part>,
        @Query("longitude") longitude: String?,
        @Query("latitude") latitude: String?,
        @Query("category") category: String?,
        @Query("subject_id") themeId: String?,
        @Query("location_detail") location_detail: String?,
        @Query("content_category") content_category: String?,
        @Query("visible_member_ids") visible_member_ids: ArrayList<String>,
        @Query("label_ids") label_ids: String?
    ): Call<ResponseBaseBean<Moment>>

    /**
     * A plain POST with no parts. Unlike createMoment, it requires state_id and emotion_id and
     * sends content_category, but it carries no label_ids or material_source. Location, province,
     * coordinates and category cannot be null here, so callers must supply a value for each.
     */
    @POST("moment/v1/moments")
    fun createMomentWithState(
        @Query("content") content: String,
        @Query("optional_attrs") attrs: String,
        @Query("member_ids[]") ids: MutableList<String>?,
        @Query("moment_location") location: String,
        @Query("province_name") province_name: String,
        @Query("moment_tag_id") theme_id: Int,
        @Query("longitude") longitude: String,
        @Query("latitude") latitude: String,
        @Query("category") category: String,
        @Query("subject_id") themeId: String?,
        @Query("location_detail") location_detail: String?,
        @Query("state_id") state_id: String,
        @Query("emotion_id") emotion_id: String,
        @Query("content_category") content_category: String?,
        @Query("visible_member_ids") visible_member_ids: ArrayList<String>
    ): Call<ResponseBaseBean<Moment>>

    /**
     * The page goes out as an integer query key. As with getMomentsByTag, the Response wrapper
     * gives the subscriber the status and headers.
     */
    @GET("moment/v1/relations/friends")
    fun getRelationFriends(@Query("page") page: Int): Observable<Response<ResponseBaseBean<RequestMemberList>>>

    /**
     * The body is parsed directly into a list of StatusBean with no envelope, so the only status
     * callers get is the HTTP one.
     */
    @GET("moment/v1/moments/states")
    fun getMomentStates(): Call<ArrayList<StatusBean>>

    /**
     * Returns Observable rather than Call, so it goes through a different call adapter than
     * the image reply. The video address goes in the "video" query key alongside any parts.
     */
    @Multipart
    @POST("moment/v1/moments")
    fun publishReplyMomentWithVideo(
        @Query("content") content: String,
        @Query("optional_attrs") attrs: String,
        @Query("member_ids[]") ids: MutableList<String>,
        @Query("video_size") video_size: String?,
        @Query("moment_tag_id") theme_id: Int,
        @Query("moment_location") location: String?,
        @Query("province_name") province_name: String?,
        @Part images: ArrayList<MultipartBody.Part>,
        @Query("longitude") longitude: String?,
        @Query("latitude") latitude: String?,
        @Query("category") category: String?,
        @Query("subject_id") themeId: String?,
        @Query("location_detail") location_detail: String?,
        @Query("visible_member_ids") visible_member_ids: ArrayList<String>,
        @Query("reply_member_id") reply_member_id: String?,
        @Query("reply_moment_id") reply_moment_id: String?,
        @Query("reply_type") reply_type: String,
        @Query("reply_url") reply_url: String?,
        @Query("video") video_url: String?,
        @Query("material_source") material_source: String?,
        @Query("content_category") content_category: String?
    ): Observable<ResponseBaseBean<Moment>>


    /**
     * Differs from publishMomentWithImages in two ways: content may be null, which drops the
     * content key, and it sends material_source instead of content_category.
     */
    @Multipart
    @POST("moment/v1/moments")
    fun publishMomentWithImagesAndLabels(
        @Query("content") content: String?,
        @Query("optional_attrs") attrs: String,
        @Query("member_ids[]") ids: MutableList<String>,
        @Query("image_sizes") image_sizes: String?,
        @Query("moment_tag_id") theme_id: Int,
        @Query("moment_location") location: String?,
        @Query("province_name") province_name: String?,
        @Part images: ArrayList<MultipartBody.Part>,
        @Query("longitude") longitude: String?,
        @Query("latitude") latitude: String?,
        @Query("category") category: String?,
        @Query("subject_id") themeId: String?,
        @Query("location_detail") location_detail: String?,
        @Query("visible_member_ids") visible_member_ids: ArrayList<String>,
        @Query("material_source") material_source: String?,
        @Query("label_ids") label_ids: String?
    ): Call<ResponseBaseBean<Moment>>

    /**
     * Multipart form of createAiTemplateText, with the same query keys plus images as the body.
     * Passing an empty images list leaves the multipart body without parts, and building that
     * request fails.
     */
    @Multipart
    @POST("/moment/v1/moments/ai_moment_template_text")
    fun createAiTemplateTextWithImages(
        @Query("mood_label") mood_label: Int?,
        @Query("text") text: String,
        @Query("mood_name") mood_name: String?,
        @Part images: ArrayList<MultipartBody.Part>,
    ): Call<ResponseBaseBean<CreateAiResponse>>

    /**
     * 回复动态
     */
    @Multipart
    @POST("moment/v1/moments")
    fun publishReplyMomentWithImages(
        @Query("content") content: String?,
        @Query("optional_attrs") attrs: String,
        @Query("member_ids[]") ids: MutableList<String>,
        @Query("image_sizes") image_sizes: String?,
        @Query("moment_tag_id") theme_id: Int,
        @Query("moment_location") location: String?,
        @Query("province_name") province_name: String?,
        @Part images: ArrayList<MultipartBody.Part>,
        @Query("longitude") longitude: String?,
        @Query("latitude") latitude: String?,
        @Query("category") category: String?,
        @Query("subject_id") themeId: String?,
        @Query("location_detail") location_detail: String?,
        @Query("visible_member_ids") visible_member_ids: ArrayList<String>,
        @Query("reply_member_id") reply_member_id: String?,
        @Query("reply_moment_id") reply_moment_id: String?,
        @Query("reply_type") reply_type: String,
        @Query("reply_url") reply_url: String?,
        @Query("material_source") material_source: String?,
        @Query("content_category") content_category: String?
    ): Call<ResponseBaseBean<Moment>>

    /**
     * Only the style number is a query key, and the images form the multipart body. A null
     * ai_style leaves the key out.
     */
    @Multipart
    @POST("moment/v1/moments/ai_moment_template_pic")
    fun createAiTemplatePic(
        @Query("ai_style") ai_style: Int?,
        @Part images: ArrayList<MultipartBody.Part>,
    ): Call<ResponseBaseBean<CreateAiResponse>>




}
