/*
 * Declares a Retrofit service for friend and follow relations, paid and intimacy relations,
 * moments, recommendations, blocking and a share reward task. Retrofit builds the implementation,
 * so each method only describes one HTTP request. Methods that return Call run only when the
 * caller executes or enqueues them; Observable methods send the request when subscribed. Every
 * reply is wrapped in ResponseBaseBean with an endpoint-specific payload. The apply_friend path is
 * declared four times, differing in the action field type, the extra fields and the return
 * wrapper.
 */
package api

import com.cydanix.core.common.data.member.ApplyUnReadBean
import com.cydanix.feature.common.bean.bean.BindFriendBean
import com.cydanix.feature.common.bean.event.RecommendPopData
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.bean.BaseBean
import com.daltavia.feature.moment.common.bean.FriendFollowList
import com.daltavia.feature.moment.common.bean.FriendListBean
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.RecommendMoment
import com.daltavia.feature.moment.common.bean.ShareFriendBean
import com.daltavia.feature.moment.friend.bean.ApplyFriendBean
import com.cydanix.member.info.bean.ApplyFriendResult
import com.daltavia.feature.moment.friend.bean.ApplyPlaymateList
import com.daltavia.feature.moment.friend.bean.FollowMeBean
import com.daltavia.feature.moment.friend.bean.FriendCircleBean
import com.daltavia.feature.moment.friend.bean.FriendsListBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths that start with a slash resolve from the host root, ignoring any path segment in the base
 * URL; the others are appended to the base URL.
 */
interface FriendApi {
    /**
     * 朋友列表
     */
    @GET("members/v1/friends")
    fun getFriends(): Call<ResponseBaseBean<FriendListBean?>?>

    /**
     * 申请好友
     */
    @FormUrlEncoded
    @POST("members/v1/friends/apply_friend")
    fun applyFriend(
        @Field("target_id") targetId: String?,
        @Field("action") action: Int?
    ): Call<ResponseBaseBean<ApplyFriendResult?>?>

    /**
     * 付费关系申请列表
     */
    @GET("members/v1/members/paid_relation_apply")
    fun getPaidRelationApply(
        @Query("room_id") gift_id: Int?,
        @Query("page") page: Int
    ): Call<ResponseBaseBean<ApplyPlaymateList?>?>

    /**
     * 添加付费关系
     */
    @FormUrlEncoded
    @POST("members/v1/members/paid_relation")
    fun addPaidRelation(
        @Field("target") targetId: String?,
        @Field("type") type: Int,
        @Field("scene_id") scene_id: Int?,
        @Field("scene_type") sceneType: String?,
        @Field("gift_id") gift_id: Int?
    ): Call<ResponseBaseBean<ApiResult?>?>

    /**
     * 解除朋友关系
     */
    @GET("members/v1/friends/unbind")
    fun unbindFriend(@Query("target_id") targetId: String?): Call<ResponseBaseBean<Any?>?>

    /**
     * 取消亲密关系
     */
    @POST("/members/v1/intimacy_relation/cancel")
    fun cancelIntimacyRelation(@Body requestBody: RequestBody?): Call<ResponseBaseBean<Any?>?>

    /**
     * 朋友圈
     */
    @GET("moment/v1/moments/list")
    fun getMomentList(
        @Query("category") category: String?,
        @Query("moment_id") moment_id: String?,
        @Query("tag_id") tag_id: String?,
        @Query("page") page: Int
    ): Call<ResponseBaseBean<RecommendMoment?>?>

    /**
     * 朋友圈点赞/取消赞
     */
    @POST("moment/v1/moment/{id}/like")
    fun likeMoment(
        @Path("id") id: String?,
        @Query("operate") operate: String?,
        @Header("RecomContext") context: String?
    ): Call<ResponseBaseBean<Moment?>?>

    /**
     * 申请好友
     */
    @FormUrlEncoded
    @POST("members/v1/friends/apply_friend")
    fun applyFriendWithSource(
        @Field("target_id") target_id: String?,
        @Field("action") action: String?,
        @Field("recommend_id") recommend_id: String?,
        @Field("source") source: Int?
    ): Observable<ResponseBaseBean<BaseBean>>

    /**
     * 申请好友
     */
    @FormUrlEncoded
    @POST("members/v1/friends/apply_friend")
    fun applyFriend(
        @Field("target_id") target_id: String?,
        @Field("action") action: String?, @Field("recommend_id") recommend_id: String?
    ): Observable<ResponseBaseBean<BaseBean?>>

    /**
     * 获取模块未读数
     */
    @GET("/members/v1/module/unread")
    fun getModuleUnread(): Observable<ResponseBaseBean<ApplyUnReadBean?>?>

    /**
     * Retrofit repeats the member_ids[] form field once per list entry and skips null entries. A
     * null list sends no member_ids[] field at all.
     */
    @POST("members/v1/recommed/members")
    @FormUrlEncoded
    fun recommendMembers(
        @Field("recommended_member_id") recommend_id: String?,
        @Field("member_ids[]") memberList: MutableList<String?>?
    ): Observable<ResponseBaseBean<BaseBean?>>

    /**
     * 二度好友推荐列表
     */
    @GET("members/v1/relation/second_degree_recommend")
    fun getSecondDegreeRecommend(): Observable<ResponseBaseBean<FriendsListBean?>>

    /**
     * 弹框事件
     */
    @GET("members/v1/friends/popup_event")
    fun getPopupEvent(@Query("jump_id") jumpId: Int?): Observable<ResponseBaseBean<RecommendPopData?>?>

    /**
     * 推荐好友
     */
    @FormUrlEncoded
    @POST("members/v1/friends/recommend_someone")
    fun recommendSomeone(
        @Field("recommend_id") recommend_Id: String?,
        @Field("target_id") target_id: String?
    ): Observable<ResponseBaseBean<Any>>

    /**
     * 拉黑
     */
    @GET("members/v1/block/member")
    fun blockMember(@Query("member_id") member_id: String?): Observable<ResponseBaseBean<BaseBean?>>

    /**
     * Sends the same fields as applyFriendWithSource, but returns a Call with a typed
     * ApplyFriendResult instead of an Observable of BaseBean. Form encoding turns the String
     * action here and the Int action in the first applyFriend into the same text.
     */
    @FormUrlEncoded
    @POST("members/v1/friends/apply_friend")
    fun applyFriendAsResult(
        @Field("target_id") target_id: String?,
        @Field("action") action: String?, @Field("recommend_id") recommend_id: String?, @Field("source") source: Int?
    ): Call<ResponseBaseBean<ApplyFriendResult?>?>

    /**
     * A null targetId leaves the target_id query parameter out of the request rather than sending
     * an empty value.
     */
    @GET("members/v1/self_to_friend")
    fun selfToFriend(@Query("target_id") targetId: String?): Call<ResponseBaseBean<ShareFriendBean?>?>

    /**
     * 关注列表
     */
    @GET("/members/v1/follow_list")
    fun getFollowList(@Query("page") page: Int): Call<ResponseBaseBean<FriendFollowList?>?>

    /**
     * 房间关注列表
     */
    @GET("/members/v1/follow_room_list")
    fun getFollowRoomList(@Query("page") page: Int): Call<ResponseBaseBean<FriendFollowList?>?>

    /**
     * 粉丝列表
     */
    @GET("/members/v1/followed_list")
    fun getFollowedList(@Query("page") page: Int): Call<ResponseBaseBean<FriendFollowList?>?>

    /**
     * Unlike the other follow endpoints, which return a FriendFollowList wrapper, this payload is
     * a bare list whose entries may be null.
     */
    @GET("/members/v1/relations/follow_me")
    fun getFollowMeList(@Query("page") pageNum: Int): Call<ResponseBaseBean<MutableList<FollowMeBean?>?>?>

    /**
     * The caller must build the RequestBody, including its content type. Retrofit rejects a null
     * body when the request is created. The reply payload is a nullable Int.
     */
    @POST("/members/v1/relations/follow")
    fun follow(@Body requestBody: RequestBody?): Call<ResponseBaseBean<Int?>?>

    /**
     * Both query values are dropped from the URL when null, so a missing source still sends the
     * code.
     */
    @GET("members/v1/friends/bind")
    fun bindFriend(
        @Query("code") code: String?,
        @Query("source") source: Int?
    ): Call<ResponseBaseBean<BindFriendBean?>?>

    /**
     * Returns an Observable, so the request runs on subscription. The wrapper and its
     * FriendCircleBean payload may both be null.
     */
    @GET("members/v1/friends/friend_circle")
    fun getFriendCircle(@Query("target_id") targetId: String?): Observable<ResponseBaseBean<FriendCircleBean?>?>

    /**
     * The Kotlin names differ from the query keys: lastId is sent as id and topId as click_id.
     * Either key is left out when its value is null.
     */
    @GET("/members/v1/friends/apply_friends_notifications")
    fun getApplyNotifications(
        @Query("id") lastId: String?,
        @Query("click_id") topId: String?
    ): Call<ResponseBaseBean<MutableList<ApplyFriendBean?>?>?>

    /**
     * 分享任务
     */
    @POST("member-asset/v1/share_reward_task")
    fun shareRewardTask(): Call<ResponseBaseBean<Any>>
}
