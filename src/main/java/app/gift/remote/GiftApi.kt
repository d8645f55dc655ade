/*
 * Declares Retrofit endpoints for gift and member-asset data: gift, package and piece lists,
 * banners, sending gifts to one or several targets, avatar frames, the member's asset, member
 * info, guard rank and gift wall settings. Every method except fetchGiftPieceList returns a
 * Retrofit Call, which sends nothing until the caller executes or enqueues it. fetchGiftPieceList
 * is a suspend function that returns the parsed body directly. Paths with no leading slash are
 * resolved relative to the base URL, while paths starting with a slash resolve from the host root.
 */
package app.gift.remote

import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftGuardBean
import com.daltavia.business.gift.api.giftwall.bean.GiftWallSettingBean
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.guard.GuardWallBean
import com.cydanix.core.common.data.member.Member
import com.daltavia.business.gift.view.panel.bean.GiftBannerResponse
import com.daltavia.business.gift.view.panel.bean.GiftFrameResponse
import com.daltavia.business.gift.view.panel.bean.GiftPackageResponse
import com.daltavia.business.gift.view.panel.bean.GiftPiecePackageResponse
import com.daltavia.business.gift.view.panel.bean.GiftResponse
import com.daltavia.business.gift.view.panel.bean.GiftRoseResponse
import com.daltavia.core.common.api.ResponseBaseBean

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.ArrayList

interface GiftApi {
    @GET("member-asset/v1/package_list")
    fun getPackageList(
        @Query("category") category: String?,
    ): Call<ResponseBaseBean<GiftPackageResponse?>?>


    @GET("v3/operation/gift")
    fun getGiftBanner(
        @Query("scene") scene: String?,
    ): Call<GiftBannerResponse?>

    /**
     * This is a form-encoded POST, and a null id sends the request with no item_id field at all.
     */
    @FormUrlEncoded
    @POST("/member-asset/v1/gift_piece_compose")
    fun composeGiftPiece(
        @Field("item_id") id: String?,
    ): Call<ResponseBaseBean<Gift?>?>


    /**
     * getGiftPieceList uses the same path but returns a Call. This suspend form is declared to
     * return the piece package without the ResponseBaseBean wrapper, and like any Retrofit suspend
     * call it throws on a non-2xx response instead of handing back a Call.
     */
    @JvmSuppressWildcards
    @GET("/member-asset/v1/gift_piece_list")
    suspend fun fetchGiftPieceList(
        @Query("category") category: String?,
    ): GiftPiecePackageResponse


    @GET("/member-asset/v1/gift_piece_list")
    fun getGiftPieceList(
        @Query("category") category: String?,
    ): Call<ResponseBaseBean<GiftPiecePackageResponse?>?>

    /**
     * Sends count units of one gift to a single target. The nullable package_gift_id goes out as
     * package_item_id, and any null field is omitted from the form body.
     */
    @FormUrlEncoded
    @POST("member-asset/v1/send_gifts")
    fun sendGifts(
        @Field("gift_id") giftId: Int,
        @Field("package_item_id") package_gift_id: Int?,
        @Field("gift_count") count: Int,
        @Field("target_source") target_source: String?,
        @Field("scene_type") sceneType: String?,
        @Field("scene_id") sceneId: String?,
        @Field("category") category: String?,
        @Field("target_id") targetId: String?,
        @Field("sku_type") sku_type: String?,
        @Field("uuid") uuid: String?,
    ): Call<ResponseBaseBean<GiftSend?>?>

    /**
     * Takes the same fields as sendGifts without package_item_id, plus target_id_list[]. Retrofit
     * writes one target_id_list[] pair per list element, so targets [a, b] become two pairs, and
     * null elements are skipped.
     */
    @FormUrlEncoded
    @POST("member-asset/v1/send_gifts_multi")
    fun sendGiftsMulti(
        @Field("gift_id") giftId: Int,
        @Field("gift_count") count: Int,
        @Field("target_source") target_source: String?,
        @Field("scene_type") sceneType: String?,
        @Field("scene_id") sceneId: String?,
        @Field("category") category: String?,
        @Field("target_id") targetId: String?,
        @Field("sku_type") sku_type: String?,
        @Field("uuid") uuid: String?,
        @Field("target_id_list[]") targetIdList: List<String?>?,
    ): Call<ResponseBaseBean<GiftSend?>?>

    /**
     * Both ids are nullable, and whichever one is null is left out of the form.
     */
    @FormUrlEncoded
    @POST("member-asset/v1/wear_frame")
    fun wearFrame(
        @Field("avatar_frame_id") avatar_frame_id: Int?,
        @Field("gift_id") gift_id: Int?,
    ): Call<ResponseBaseBean<GiftSend?>?>

    @GET("member-asset/v1/asset")
    fun getAsset(): Call<ResponseBaseBean<GiftRoseResponse?>?>

    @GET("member-asset/v1/gift_list")
    fun getGiftList(
        @Query("category") category: String?,
        @Query("target_id") targetId: String?,
        @Query("scene") scene: String?,
    ): Call<ResponseBaseBean<GiftResponse?>?>


    @GET("members/v1/info")
    fun getMemberInfo(
        @Query("member_id") memberId: String?,
    ): Call<ResponseBaseBean<Member?>?>


    /**
     * Both the list and each entry in it may be null, so callers check the elements as well as the
     * list.
     */
    @GET("member-asset/v1/guard_rank")
    fun getGuardRank(
        @Query("target_id") targetId: String?,
        @Query("show_type") showType: Int?,
    ): Call<ResponseBaseBean<ArrayList<GuardWallBean?>?>?>


    @GET("member-asset/v1/frame_list")
    fun getFrameList(): Call<ResponseBaseBean<GiftFrameResponse?>?>

    /** The member's gift wall (the gifts lit on it) and guard; [type] 1 the wall with its guard. */
    @GET("member-asset/v1/gift_wall")
    fun getGiftGuardInfo(@Query("target_id") targetId: String, @Query("type") type: Int): Call<ResponseBaseBean<GiftGuardBean>>

    @GET("member-asset/v1/gift_wall/setting")
    fun getGiftWallSetting(): Call<ResponseBaseBean<GiftWallSettingBean>>

    @FormUrlEncoded
    @POST("member-asset/v1/gift_wall/setting")
    fun saveGiftWallSetting(@Field("show_type") showType: Int): Call<ResponseBaseBean<Any>>
}
