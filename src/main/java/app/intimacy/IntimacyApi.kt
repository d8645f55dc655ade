/*
 * Declares Retrofit endpoints for intimacy relations: listing received relation requests and
 * marking one read, applying for a relation, fetching CP space and keepsake data, switching the
 * shown keepsake, the default pet dress, the CP activity gift package and its purchase, and the
 * garden first-pay status. Endpoints that return Observable send their request when subscribed.
 * Those that return Call wait for the caller to execute or enqueue them. Every response is wrapped
 * in ResponseBaseBean. Paths that start with a slash resolve against the host root, and the others
 * resolve relative to the base URL's path.
 */
package app.intimacy

import com.cydanix.core.common.data.bosom.BosomFriendExpendBean
import com.cydanix.core.common.data.keepsake.KeepsakeResultBean
import com.cydanix.core.common.data.keepsake.ReceiveRelationListBean
import com.cydanix.core.common.data.live.DefaultSpinePetInfo
import com.cydanix.core.common.data.pay.FirstPayStatusBean
import com.cydanix.feature.common.bean.bean.ActivityCPGiftPackageBean
import com.cydanix.keepsake.bean.ApplyRelationCustomBody
import com.daltavia.core.common.api.ResponseBaseBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IntimacyApi {

    // 查询收到的关系申请列表
    @GET("/members/v1/intimacy_relation/request_arrived")
    fun getArrivedRequests(): Observable<ResponseBaseBean<ReceiveRelationListBean>>

    // 标记该关系申请已读
    @GET("/members/v1/intimacy_relation/request_showed")
    fun markRequestShowed(@Query("apply_id") applyId: Int): Observable<ResponseBaseBean<Any?>>

    // 上送关系申请
    @POST("/members/v1/intimacy_relation/apply")
    fun applyRelationBody(@Body requestBody: RequestBody): Observable<ResponseBaseBean<Any?>>

    /**
     * Same endpoint as applyRelationBody, but it takes a typed body that the Retrofit instance's
     * converter serializes. It returns a Call instead of an Observable, so the caller chooses
     * synchronous or asynchronous execution.
     */
    @POST("/members/v1/intimacy_relation/apply")
    fun applyRelation(@Body requestBody: ApplyRelationCustomBody): Call<ResponseBaseBean<Any?>>

    //CP空间信息
    @GET("/members/v1/intimacy_relation/cp_space")
    fun getCpSpace(
        @Query("member_id") member_id: String,
        @Query("target_id") targetId: String
    ): Observable<ResponseBaseBean<KeepsakeResultBean?>>

    //获取关系列表
    @GET("/members/v1/intimacy_relation/relation_members_new")
    fun getRelationMembers(@Query("targetId") targetId: String): Call<ResponseBaseBean<BosomFriendExpendBean?>>

    //切换纪念信息接口
    @FormUrlEncoded
    @POST("member-asset/v1/switch_keepsake")
    fun switchKeepsake(
        @Field("target_id") targetId: String,
        @Field("gift_id") giftId: Int
    ): Observable<ResponseBaseBean<Any?>>

    //获取纪念信息
    @GET("/members/v1/intimacy_relation/keepsakes")
    fun getKeepsakes(
        @Query("target_id") targetId: String
    ): Observable<ResponseBaseBean<KeepsakeResultBean?>>

    // 获取脊椎萌宠的默认形象
    @GET("/members/v1/pet/dress/default")
    fun getDefaultPetDress(): Call<ResponseBaseBean<DefaultSpinePetInfo?>>

    //获取供购买的cp活动金额
    @GET("v1/activity/asset_activity")
    fun getActivityGiftPackage(
        @Query("activity_type") activity_type: Int?
    ): Call<ResponseBaseBean<ActivityCPGiftPackageBean?>>

    //购买cp活动
    @FormUrlEncoded
    @POST("v1/activity/asset_activity")
    fun purchaseAssetActivity(
        @Field("activity_type") activity_type: Int? = 1,
        @Field("progress") progress: Int? = 0
    ): Call<ResponseBaseBean<Any?>>

    //查询花园首次充值状态
    @GET("/v1/activity/garden_first_paid_status")
    fun getGardenFirstPayStatus(): Call<ResponseBaseBean<FirstPayStatusBean?>>
}
