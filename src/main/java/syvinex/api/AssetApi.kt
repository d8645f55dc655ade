/*
 * Declares the Retrofit endpoints of the member-asset service for the balance, frame and title
 * lists, mounts, gift lists, frame wearing and gift sending. Each method returns an unexecuted
 * Call wrapping ResponseBaseBean, which the caller must run itself; SyviNexBalancePresenter, for
 * instance, enqueues getAsset. Most reads and the mount calls use GET with query parameters, while
 * frame and gift-sending writes post form-encoded fields.
 */
package syvinex.api

import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.dress_up_mall.bean.TitleBeanResponse
import com.daltavia.business.gift.view.panel.bean.GiftFrameResponse
import com.daltavia.business.gift.view.panel.bean.GiftResponse
import com.daltavia.business.gift.view.panel.bean.GiftRoseResponse
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AssetApi {

    @GET("member-asset/v1/asset")
    fun getAsset(): Call<ResponseBaseBean<GiftRoseResponse>>

    @GET("member-asset/v1/frame_list")
    fun getFrameList(): Call<ResponseBaseBean<GiftFrameResponse>>

    /**
     * Shares the frame_list path with getFrameList; only the type query parameter differs, and the
     * reply is parsed as TitleBeanResponse instead.
     */
    @GET("member-asset/v1/frame_list")
    fun getTitleList(@Query("type") type: Int): Call<ResponseBaseBean<TitleBeanResponse>>

    @GET("member-asset/v1/mount/shop_list")
    fun getMountShopList(): Call<ResponseBaseBean<GiftResponse>>

    /**
     * A purchase sent as GET, so gift_id and room_id travel in the URL query string.
     */
    @GET("member-asset/v1/mount/buy")
    fun buyMount(
        @Query("gift_id") giftId: Int,
        @Query("room_id") roomId: Int
    ): Call<ResponseBaseBean<Any>>

    @GET("member-asset/v1/gift_list")
    fun getGiftList(@Query("category") category: String,@Query("target_id") targetId:String): Call<ResponseBaseBean<GiftResponse>>

    @GET("member-asset/v1/mount/own_list")
    fun getOwnMountList(): Call<ResponseBaseBean<GiftResponse>>

    @GET("member-asset/v1/mount/action")
    fun  actionMount(@Query("type") type: Int, @Query("mount_id") mountId: Int): Call<ResponseBaseBean<Any>>

    @POST("member-asset/v1/wear_frame")
    @FormUrlEncoded
    fun wearFrame(
        @Field("ty") type: Int,
        @Field("avatar_frame_id") avatar_frame_id: Int?,
        @Field("gift_id") gift_id: Int?,
        @Field("room_id") roomId: String?
    ): Call<ResponseBaseBean<Any>>

    /**
     * Same path and fields as wearFrame; whether it wears or removes depends only on the ty value
     * the caller sends.
     */
    @POST("member-asset/v1/wear_frame")
    @FormUrlEncoded
    fun takeOffFrame(
        @Field("ty") type: Int,
        @Field("avatar_frame_id") avatar_frame_id: Int?,
        @Field("gift_id") gift_id: Int?,
        @Field("room_id") roomId: String?
    ): Call<ResponseBaseBean<Any>>

    /**
     * A null package_item_id is omitted from the form; every other field is required.
     */
    @POST("member-asset/v1/send_gifts")
    @FormUrlEncoded
    fun sendGifts(
        @Field("gift_id") giftId: Int,
        @Field("package_item_id") package_gift_id: Int?,
        @Field("gift_count") count: Int,
        @Field("target_source") target_source: String,
        @Field("scene_type") sceneType: String,
        @Field("scene_id") sceneId: String,
        @Field("category") category: String,
        @Field("target_id") targetId: String,
        @Field("sku_type") sku_type: String,
        @Field("uuid") uuid: String
    ): Call<ResponseBaseBean<GiftSend>>
}
