package syvinex.api

import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.dress_up_mall.bean.TitleBeanResponse
import com.daltavia.business.gift.view.panel.bean.GiftFrameResponse
import com.daltavia.business.gift.view.panel.bean.GiftResponse
import com.daltavia.business.gift.view.panel.bean.GiftRoseResponse
import com.daltavia.core.common.api.ResponseBaseBean
import hzflvzls.aacurnyljqslusg_2
import hzvwoyemc.aaj_2
import hzvwoyemc.aal_2
import hzvwoyemc.aam_2
import hzvwoyemc.abxdnpuwtctvr_2
import hzvwoyemc.acoiabduwgke_2

interface AssetApi {

    @aam_2("member-asset/v1/asset")
    fun getAsset(): aacurnyljqslusg_2<ResponseBaseBean<GiftRoseResponse>>

    /**
     * This uses the same path as getTitleList but sends no type value.
     */
    @aam_2("member-asset/v1/frame_list")
    fun getFrameList(): aacurnyljqslusg_2<ResponseBaseBean<GiftFrameResponse>>

    /**
     * This shares the frame_list path with getFrameList, and only the added type argument tells
     * the two requests apart.
     */
    @aam_2("member-asset/v1/frame_list")
    fun getTitleList(@acoiabduwgke_2("type") type: Int): aacurnyljqslusg_2<ResponseBaseBean<TitleBeanResponse>>

    @aam_2("member-asset/v1/mount/shop_list")
    fun getMountShopList(): aacurnyljqslusg_2<ResponseBaseBean<GiftResponse>>

    /**
     * buyMount and actionMount return an untyped body, so callers get no structured result to
     * read.
     */
    @aam_2("member-asset/v1/mount/buy")
    fun buyMount(
        @acoiabduwgke_2("gift_id") giftId: Int,
        @acoiabduwgke_2("room_id") roomId: Int
    ): aacurnyljqslusg_2<ResponseBaseBean<Any>>

    /**
     * category and targetId are strings here, while the ids in buyMount and actionMount are Int.
     */
    @aam_2("member-asset/v1/gift_list")
    fun getGiftList(@acoiabduwgke_2("category") category: String,@acoiabduwgke_2("target_id") targetId:String): aacurnyljqslusg_2<ResponseBaseBean<GiftResponse>>

    @aam_2("member-asset/v1/mount/own_list")
    fun getOwnMountList(): aacurnyljqslusg_2<ResponseBaseBean<GiftResponse>>

    @aam_2("member-asset/v1/mount/action")
    fun  actionMount(@acoiabduwgke_2("type") type: Int, @acoiabduwgke_2("mount_id") mountId: Int): aacurnyljqslusg_2<ResponseBaseBean<Any>>

    /**
     * wearFrame and takeOffFrame send the same fields to the same path, so only the arguments
     * passed, starting with ty, decide what the request means.
     */
    @abxdnpuwtctvr_2("member-asset/v1/wear_frame")
    @aal_2
    fun wearFrame(
        @aaj_2("ty") type: Int,
        @aaj_2("avatar_frame_id") avatar_frame_id: Int?,
        @aaj_2("gift_id") gift_id: Int?,
        @aaj_2("room_id") roomId: String?
    ): aacurnyljqslusg_2<ResponseBaseBean<Any>>

    /**
     * The request shape is identical to wearFrame's, and all three ids may be null.
     */
    @abxdnpuwtctvr_2("member-asset/v1/wear_frame")
    @aal_2
    fun takeOffFrame(
        @aaj_2("ty") type: Int,
        @aaj_2("avatar_frame_id") avatar_frame_id: Int?,
        @aaj_2("gift_id") gift_id: Int?,
        @aaj_2("room_id") roomId: String?
    ): aacurnyljqslusg_2<ResponseBaseBean<Any>>

    /**
     * package_item_id is the only nullable field here, and every id except gift_id travels as a
     * string.
     */
    @abxdnpuwtctvr_2("member-asset/v1/send_gifts")
    @aal_2
    fun sendGifts(
        @aaj_2("gift_id") giftId: Int,
        @aaj_2("package_item_id") package_gift_id: Int?,
        @aaj_2("gift_count") count: Int,
        @aaj_2("target_source") target_source: String,
        @aaj_2("scene_type") sceneType: String,
        @aaj_2("scene_id") sceneId: String,
        @aaj_2("category") category: String,
        @aaj_2("target_id") targetId: String,
        @aaj_2("sku_type") sku_type: String,
        @aaj_2("uuid") uuid: String
    ): aacurnyljqslusg_2<ResponseBaseBean<GiftSend>>
}
