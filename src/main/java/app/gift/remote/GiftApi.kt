package app.gift.remote

import com.cydanix.core.common.data.gift.Gift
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
import esuevphuxjsdbs.aaamremzzjc_2
import hzflvzls.aacurnyljqslusg_2
import hzvwoyemc.aaj_2
import hzvwoyemc.aal_2
import hzvwoyemc.aam_2
import hzvwoyemc.abxdnpuwtctvr_2
import hzvwoyemc.acoiabduwgke_2
import java.util.ArrayList

interface GiftApi {
    @aam_2("member-asset/v1/package_list")
    fun getPackageList(
        @acoiabduwgke_2("category") category: String?,
    ): aacurnyljqslusg_2<ResponseBaseBean<GiftPackageResponse?>?>


    /**
     * The declared return type is GiftBannerResponse directly, not wrapped in ResponseBaseBean
     * like the other calls.
     */
    @aam_2("v3/operation/gift")
    fun getGiftBanner(
        @acoiabduwgke_2("scene") scene: String?,
    ): aacurnyljqslusg_2<GiftBannerResponse?>

    @aal_2
    @abxdnpuwtctvr_2("/member-asset/v1/gift_piece_compose")
    fun composeGiftPiece(
        @aaj_2("item_id") id: String?,
    ): aacurnyljqslusg_2<ResponseBaseBean<Gift?>?>


    /**
     * This shares its path with getGiftPieceList. This version is suspend and returns the bare
     * response, while that one returns a wrapped ResponseBaseBean.
     */
    @aaamremzzjc_2
    @aam_2("/member-asset/v1/gift_piece_list")
    suspend fun fetchGiftPieceList(
        @acoiabduwgke_2("category") category: String?,
    ): GiftPiecePackageResponse


    @aam_2("/member-asset/v1/gift_piece_list")
    fun getGiftPieceList(
        @acoiabduwgke_2("category") category: String?,
    ): aacurnyljqslusg_2<ResponseBaseBean<GiftPiecePackageResponse?>?>

    /**
     * giftId and count are non-null Int and must always be supplied. Every other field is
     * nullable.
     */
    @aal_2
    @abxdnpuwtctvr_2("member-asset/v1/send_gifts")
    fun sendGifts(
        @aaj_2("gift_id") giftId: Int,
        @aaj_2("package_item_id") package_gift_id: Int?,
        @aaj_2("gift_count") count: Int,
        @aaj_2("target_source") target_source: String?,
        @aaj_2("scene_type") sceneType: String?,
        @aaj_2("scene_id") sceneId: String?,
        @aaj_2("category") category: String?,
        @aaj_2("target_id") targetId: String?,
        @aaj_2("sku_type") sku_type: String?,
        @aaj_2("uuid") uuid: String?,
    ): aacurnyljqslusg_2<ResponseBaseBean<GiftSend?>?>

    /**
     * Unlike sendGifts, this takes no package_item_id. Targets go as a list under
     * "target_id_list[]" alongside the single target_id.
     */
    @aal_2
    @abxdnpuwtctvr_2("member-asset/v1/send_gifts_multi")
    fun sendGiftsMulti(
        @aaj_2("gift_id") giftId: Int,
        @aaj_2("gift_count") count: Int,
        @aaj_2("target_source") target_source: String?,
        @aaj_2("scene_type") sceneType: String?,
        @aaj_2("scene_id") sceneId: String?,
        @aaj_2("category") category: String?,
        @aaj_2("target_id") targetId: String?,
        @aaj_2("sku_type") sku_type: String?,
        @aaj_2("uuid") uuid: String?,
        @aaj_2("target_id_list[]") targetIdList: List<String?>?,
    ): aacurnyljqslusg_2<ResponseBaseBean<GiftSend?>?>

    /**
     * Both ids are nullable and declared as separate fields, so a caller may pass either or both.
     */
    @aal_2
    @abxdnpuwtctvr_2("member-asset/v1/wear_frame")
    fun wearFrame(
        @aaj_2("avatar_frame_id") avatar_frame_id: Int?,
        @aaj_2("gift_id") gift_id: Int?,
    ): aacurnyljqslusg_2<ResponseBaseBean<GiftSend?>?>

    @aam_2("member-asset/v1/asset")
    fun getAsset(): aacurnyljqslusg_2<ResponseBaseBean<GiftRoseResponse?>?>

    @aam_2("member-asset/v1/gift_list")
    fun getGiftList(
        @acoiabduwgke_2("category") category: String?,
        @acoiabduwgke_2("target_id") targetId: String?,
        @acoiabduwgke_2("scene") scene: String?,
    ): aacurnyljqslusg_2<ResponseBaseBean<GiftResponse?>?>


    @aam_2("members/v1/info")
    fun getMemberInfo(
        @acoiabduwgke_2("member_id") memberId: String?,
    ): aacurnyljqslusg_2<ResponseBaseBean<Member?>?>


    /**
     * This takes no page parameter, unlike GuardApi.getGuardRank, and list items may be null.
     */
    @aam_2("member-asset/v1/guard_rank")
    fun getGuardRank(
        @acoiabduwgke_2("target_id") targetId: String?,
        @acoiabduwgke_2("show_type") showType: Int?,
    ): aacurnyljqslusg_2<ResponseBaseBean<ArrayList<GuardWallBean?>?>?>


    @aam_2("member-asset/v1/frame_list")
    fun getFrameList(): aacurnyljqslusg_2<ResponseBaseBean<GiftFrameResponse?>?>
}
