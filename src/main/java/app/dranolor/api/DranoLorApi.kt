/*
 * Declares the Retrofit service for this app's multi-person rooms, mics, gifts, red packets,
 * families, weddings, mini games and activities, and the companion gets an implementation from
 * HttpClientManager.create. Most methods return a Call wrapping ResponseBaseBean, so nothing is
 * sent until the caller executes or enqueues it, and each Call runs once unless cloned. The
 * suspend methods return the decoded body directly and must run in a coroutine. The Observable
 * methods need an RxJava call adapter on the client and start the request on subscription. Form
 * methods send @Field pairs, a List field repeats its key once per element, and null @Field or
 * @Query values are left out; paths with a leading slash resolve from the base URL's host root and
 * the rest from the base URL's own path.
 */
package app.dranolor.api

import com.cydanix.feature.config.bean.GameInfoBean
import app.api.Suspendable
import app.auth.HttpClientManager
import app.auth.HttpClientManager.ClientType
import com.cydanix.core.common.data.bosom.AllRelationWrapper
import com.cydanix.core.common.data.bosom.BosomFriendBean
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.gift.PublicLiveHitGoldPigMsgData
import com.cydanix.core.common.data.keepsake.KeepsakeSendCpBean
import com.cydanix.core.common.data.live.OnMicRedPacketBean
import com.cydanix.core.common.data.live.PublicLiveRoomListBean
import com.cydanix.core.common.data.live.WarningTipsBean
import com.cydanix.core.common.data.member.FollowInfo
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.core.common.data.report.BuryReportLogBody
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorToken
import com.cydanix.feature.common.bean.bean.dranolor.MemberWrapper
import com.cydanix.core.common.data.live.PublicLiveCategoryBean
import com.cydanix.feature.config.bean.RoomSceneTabTags
import com.cydanix.dranolor.dranolor_api.bean.AddFriendApplyBean
import com.cydanix.dranolor.dranolor_api.bean.ApplyRequestBean
import com.cydanix.dranolor.dranolor_api.bean.BeneCardInfo
import com.cydanix.dranolor.dranolor_api.bean.BuyUnlockResultBean
import com.cydanix.dranolor.dranolor_api.bean.CaptainCardResponseBean
import com.cydanix.dranolor.dranolor_api.bean.CheckAddPlaymateBean
import com.cydanix.dranolor.dranolor_api.bean.EncourageKtvResult
import com.cydanix.dranolor.dranolor_api.bean.FamilyRedPacketBean
import com.cydanix.dranolor.dranolor_api.bean.DranoLorInviteFriendBody
import com.cydanix.dranolor.dranolor_api.bean.DranoLorManagerMemberListBean
import com.cydanix.dranolor.dranolor_api.bean.DranoLorMemberListBean
import com.cydanix.dranolor.dranolor_api.bean.DranoLorNotify
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomBody
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.bean.GameSummonCheckRequest
import com.cydanix.dranolor.dranolor_api.bean.GameSummonCheckResult
import com.cydanix.dranolor.dranolor_api.bean.GameSummonInfo
import com.cydanix.dranolor.dranolor_api.bean.GameSummonStartRequest
import com.cydanix.dranolor.dranolor_api.bean.GameSummonStartResult
import com.cydanix.dranolor.dranolor_api.bean.GardenRecommendRoomBean
import com.cydanix.dranolor.dranolor_api.bean.GotoMarketResult
import com.cydanix.dranolor.dranolor_api.bean.HeartResponse
import com.cydanix.dranolor.dranolor_api.bean.HistoryFamilyData
import com.cydanix.dranolor.dranolor_api.bean.LiveGameConfigWrapper
import com.cydanix.dranolor.dranolor_api.bean.MatchResultWrapper
import com.cydanix.dranolor.dranolor_api.bean.PersonIntimacyRelationItem
import com.cydanix.dranolor.dranolor_api.bean.FamilyGroupCheckBean
import com.cydanix.dranolor.dranolor_api.bean.PopBossData
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveBackgroundResult
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveBannerActivityData
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatId
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgListWrapper
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveCreateRoomCheckBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveEditBody
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveEditTopicBody
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveExchangeBgResult
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveImageResult
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveLeagueAppointmentMemberList
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveOwnRoomConfigBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLivePayInfo
import com.cydanix.dranolor.dranolor_api.bean.PublicLivePlaymateWrapper
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveRedPackageProgressBean
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveWeddingReserveResult
import com.cydanix.dranolor.dranolor_api.bean.QiaomenMember
import com.cydanix.dranolor.dranolor_api.bean.RainFloatRoomResult
import com.cydanix.dranolor.dranolor_api.bean.RedPacketBean
import com.cydanix.dranolor.dranolor_api.bean.RewardDetailBean
import com.cydanix.dranolor.dranolor_api.bean.RoomRewardInfoBean
import com.cydanix.dranolor.dranolor_api.bean.SayHiResultBean
import com.cydanix.dranolor.dranolor_api.bean.ShareScreenResultBean
import com.cydanix.dranolor.dranolor_api.bean.TqEntryBean
import com.cydanix.dranolor.dranolor_api.bean.TwoActivityDada
import com.cydanix.dranolor.dranolor_api.bean.UploadResult
import com.cydanix.dranolor.dranolor_api.bean.peldetia.AssistResultInfo
import com.cydanix.dranolor.dranolor_api.bean.peldetia.PeldeTiaMemberInfo
import com.cydanix.dranolor.dranolor_api.bean.peldetia.PeldeTiaRankList
import com.cydanix.dranolor.dranolor_api.bean.peldetia.PeldeTiaRewardList
import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingDoubleRecentPeers
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingPlaymateListResponse
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingRankRewardResult
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingRegisterReward
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingRoomOnlineUsersResult
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingRoomSnapshot
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingSwitchRequest
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingTicketSourceTipsBean
import com.cydanix.dranolor.dranolor_api.jhgame.JhRoomRegisterRewardRequest
import com.cydanix.dranolor.dranolor_api.pk.bean.PKFamilyRedRainList
import com.cydanix.dranolor.dranolor_api.restaurant.JhRestaurantCenterHistoryResult
import com.cydanix.dranolor.dranolor_api.restaurant.JhRestaurantCenterResult
import com.cydanix.dranolor.dranolor_api.restaurant.JhRestaurantPutBugTargetsResult
import com.cydanix.dranolor.dranolor_api.restaurant.JhRestaurantRankResult
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import okhttp3.MultipartBody
import okhttp3.RequestBody
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * 多人聊天室api
 **/
interface DranoLorApi {
    /**
     * Lets callers get the service without naming HttpClientManager; both entry points default to
     * ClientType.FULL.
     */
    companion object {
        /**
         * Passes the client type and this interface's class to HttpClientManager.create and
         * returns its result unchanged; what each ClientType configures is decided there.
         */
        fun getInstance(type: ClientType = ClientType.FULL): DranoLorApi {
            return HttpClientManager.create(type, DranoLorApi::class.java)
        }

        /**
         * Alias of getInstance with the same FULL default, so create() and getInstance() ask for
         * the same kind of client.
         */
        fun create(type: ClientType = ClientType.FULL): DranoLorApi = getInstance(type)
    }

    /**
     * Suspend call that returns GardenRecommendRoomBean itself, not a ResponseBaseBean; under
     * Retrofit's suspend support a non-2xx reply surfaces as an HttpException thrown in the
     * calling coroutine.
     */
    @Suspendable
    @GET("/v1/garden/rec_room")
    suspend fun getRecommendRooms(@Query("from") from: String): GardenRecommendRoomBean

    /**
     * room_id goes out as a Long in decimal text, e.g. 12345 becomes room_id=12345, and the
     * decoded GameSummonInfo is returned directly.
     */
    @Suspendable
    @GET("/v1/room_intimate/game_summon/info")
    suspend fun getGameSummonInfo(@Query("room_id") roomId: Long): GameSummonInfo

    /**
     * The client's converter serializes the GameSummonStartRequest into the body, and the result
     * is decoded straight into GameSummonStartResult.
     */
    @Suspendable
    @POST("/v1/room_intimate/game_summon/start")
    suspend fun startGameSummon(@Body body: GameSummonStartRequest): GameSummonStartResult

    /**
     * Posts its own GameSummonCheckRequest type to the check path under the same game_summon group
     * as the info and start calls.
     */
    @Suspendable
    @POST("/v1/room_intimate/game_summon/check")
    suspend fun checkGameSummon(@Body body: GameSummonCheckRequest): GameSummonCheckResult

    /**
     * roomId is nullable, and a null value drops room_id, so the request reaches the banner path
     * with no query at all.
     */
    @GET("/v1/activity/banner")
    fun getActivityBanner(@Query("room_id") roomId: String?): Call<ResponseBaseBean<PublicLiveBannerActivityData>>

    /**
     * All three fields are nullable and each one is left out of the form when null; the path has
     * no leading slash, so it resolves under the base URL's path.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/member_role")
    fun setMemberRole(
        @Field("room_id") roomId: Int?,
        @Field("type") type: Int?,
        @Field("target") target: String?
    ): Call<ResponseBaseBean<ApiResult>>


    /**
     * Both query values are non-null Strings and are always sent, e.g.
     * member_id=42&refer_page=room.
     */
    @GET("members/v1/info")
    fun getMemberInfo(
        @Query("member_id") memberId: String,
        @Query("refer_page") referPage: String
    ): Call<ResponseBaseBean<Member>>


    /**
     * A null giftId drops gift_id from the query string entirely.
     */
    @GET("member-asset/v1/gift_info")
    fun getGiftInfo(@Query("gift_id") giftId: Int?): Call<ResponseBaseBean<Gift>>


    /**
     * PUT with target_id only, while joinGroup POSTs to the same path and also sends room_id.
     */
    @FormUrlEncoded
    @PUT("/member-asset/v1/groups/join")
    fun putJoinGroup(@Field("target_id") targetId: String?): Call<ResponseBaseBean<Any>>


    /** The member's state, with the room they are in, for entering that room. */
    @GET("members/v1/siminfo")
    fun enterMemberRoom(@Query("list") targetId: String): Call<ResponseBaseBean<List<MemberStateExtModel?>?>>

    /**
     * Each entry in ids becomes its own list parameter, e.g. ["1","2"] gives list=1&list=2;
     * enterMemberRoom calls the same path with a single list value and no ext.
     */
    @GET("members/v1/siminfo")
    fun getSimInfo(
        @Query("ext") ext: String,
        @Query("list") ids: List<String>
    ): Call<ResponseBaseBean<List<MemberStateExtModel>>>


    /**
     * A null roomId leaves the form with no pairs at all.
     */
    @FormUrlEncoded
    @POST("/v1/room_intimate/clear_screen_msg ")
    fun clearScreenMsg(@Field("room_id") roomId: String?): Call<ResponseBaseBean<Any>>


    /**
     * The caller builds the RequestBody, including its media type; nothing here serializes it. The
     * result comes back as Observable rather than Call.
     */
    @POST("/members/v1/intimacy_relation/apply")
    fun applyBosomFriend(@Body requestBody: RequestBody): Observable<ResponseBaseBean<Any>>

    @POST("v1/room_intimate/invite_join")
    fun inviteJoinRoom(@Body body: DranoLorInviteFriendBody?): Call<ResponseBaseBean<Any>>

    /**
     * 同意或拒绝设置模式
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/change_mode")
    fun changeRoomMode(
        @Field("room_id") roomId: String?,
        @Field("mode") mode: Int
    ): Call<ResponseBaseBean<Any>>

    /**
     * 离开房间提醒主送出礼物
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/income_reset")
    fun resetIncome(@Field("room_id") roomId: Int?): Call<ResponseBaseBean<ApiResult>>


    /**
     * All four values are non-null and always sent. isNeedState and roomId go out as decimal text,
     * oneId and otherId as given.
     */
    @GET("members/v1/members/relation_all")
    fun getAllRelations(
        @Query("is_need_state") isNeedState: Int,
        @Query("room_id") roomId: Int,
        @Query("one_id") oneId: String,
        @Query("other_id") otherId: String
    ): Call<ResponseBaseBean<AllRelationWrapper>>

    /**
     * The nullable targetId is left out when null; the reply decodes as MemberPlaymateRelation.
     */
    @GET("/members/v1/members/chat_relation")
    fun getChatRelation(@Query("target_id") targetId: String?): Call<ResponseBaseBean<MemberPlaymateRelation>>

    // 邀请用户加入群聊
    @FormUrlEncoded
    @POST("/member-asset/v1/groups/invite")
    fun inviteToGroup(
        @Field("room_id") roomId: String,
        @Field("target_id") targetId: String,
    ): Call<ResponseBaseBean<Any>>

    /**
     * room_id and target are non-null and always sent alongside the type code.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/knock_door_answer")
    fun answerKnockDoor(
        @Field("room_id") roomId: String,
        @Field("target") target: String,
        @Field("type") type: Int // 1=同意，2=拒绝
    ): Call<ResponseBaseBean<Any>>

    /**
     * Only decorate_level is sent; the request names no room or member.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/set_cp_house_decorate_level")
    fun setCpHouseDecorateLevel(
        @Field("decorate_level") decorateLevel: Int
    ): Call<ResponseBaseBean<Any>>


    /**
     * Reads star league info as MidAutumnInfoBean, the same result type the reward call and
     * reportFamilyRedRain use.
     */
    @GET("/v1/activity/star_league/info")
    fun getStarLeagueInfo(@Query("room_id") roomId: String?): Call<ResponseBaseBean<MidAutumnInfoBean>>

    /**
     * Same room_id query as getStarLeagueInfo plus a required level, which is always sent, e.g.
     * level=3.
     */
    @GET("/v1/activity/star_league/reward")
    fun getStarLeagueReward(
        @Query("room_id") roomId: String?,
        @Query("level") level: Int
    ): Call<ResponseBaseBean<MidAutumnInfoBean>>


    // 获取群聊邀请相关信息
    @GET("chats/v1/chat_info")
    fun getChatInfo(
        @Query("target_id") memberId: String,
        @Query("chat_type") chatType: String
    ): Call<ResponseBaseBean<PublicLiveChatId>>

    // 关闭超级房
    @FormUrlEncoded
    @POST("live/v1/rooms/supper_close")
    fun closeSupperRoom(@Field("room_id") roomId: Int?): Call<ResponseBaseBean<ApiResult>>

    /**
     * 摧残负能量
     * type  0：捏脸任务 1：日记任务 2：battle任务
     * source： 来源
     */
    @FormUrlEncoded
    @POST("v1/match/room/tryst2_cp")
    fun requestTryst2Cp(
        @Field("request_type") requestType: Int,
        @Field("event_source") source: String
    ): Call<ResponseBaseBean<ApiResult>>

    /**
     * 等待cp面基
     * source： 来源
     */
    @FormUrlEncoded
    @POST("live/v1/activity/tryst_cp/reception")
    fun receptionTrystCp(
        @Field("unique_id[]") ids: List<Int>,
        @Field("event_source") source: String
    ): Call<ResponseBaseBean<ApiResult>>

    /**
     * 跳过场景任务
     */
    @FormUrlEncoded
    @POST("v1/room/task_relation/waive_lighten")
    fun waiveLightenTask(
        @Field("room_id") roomId: Int?,
        @Field("game_id") gameId: Int?
    ): Call<ResponseBaseBean<ApiResult>>

    /**
     * 支付任务点亮心心
     */
    @FormUrlEncoded
    @POST("v1/room/task_relation/lighten_heart")
    fun lightenHeart(
        @Field("scene_id") sceneId: Int?,
        @Field("pay_type") payType: Int?,
        @Field("rose") rose: Int?,
        @Field("scene_type") sceneType: String,
        @Field("game_id") gameId: Int?
    ): Call<ResponseBaseBean<ApiResult>>

    // 获取任务详情接口
    @GET("live/v1/activity/tryst_cp/reward_detail")
    fun getTrystCpRewardDetail(
        @Query("room_id") roomId: Int?,
        @Query("game_id") gameId: Int?,
        @Query("level") level: Int?
    ): Call<ResponseBaseBean<RewardDetailBean>>

    /**
     * 跳转新场景
     */
    @GET("/v1/room/task_relation/to_3rd_room")
    fun enterThirdRoomTask(
        @Query("target_id") targetId: String,
        @Query("scene_id") sceneId: Int?,
        @Query("scene_type") sceneType: String,
        @Query("game_id") gameId: Int?
    ): Call<ResponseBaseBean<Any>>

    /**
     * 玩法中心报障接口
     */
    @POST("chats/v1/burying_point_log")
    fun reportBuryingPoint(@Body body: BuryReportLogBody): Call<ResponseBaseBean<Any>>

    /**
     * 获取集市跳转信息
     */
    @GET("/v1/anchor/reputation/guide")
    fun getReputationGuide(
        @Query("device_id") deviceId: String
    ): Call<ResponseBaseBean<GotoMarketResult>>

    /**
     * 上报集市结果
     */
    @FormUrlEncoded
    @POST("/v1/anchor/reputation/submit")
    fun submitReputation(
        @Field("device_id") deviceId: String,
        @Field("action") action: Int
    ): Call<ResponseBaseBean<EncourageKtvResult>>

    /**
     * 同步任务状态信息
     */
    @GET("v1/room/task_heart/progress")
    fun getTaskHeartProgress(
        @Query("room_id") roomId: String
    ): Call<ResponseBaseBean<DranoLorRoomMsg>>

    /**
     * 上报消息接口
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/self_defined_msg")
    fun sendSelfDefinedMsg(
        @Field("room_id") roomId: Int?,
        @Field("msg_body") body: String
    ): Call<ResponseBaseBean<DranoLorRoomMsg>>

    /**
     * 切换小玉狗
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/rec_switch")
    fun switchRecommend(
        @Field("room_id") roomId: String?,
        @Field("ope") type: Int // 0是获取，1是关闭，2打开
    ): Call<ResponseBaseBean<Any>>

    /**
     * 结算后的接口
     */
    @Suspendable
    @GET("v1/garden/room_award/progress")
    suspend fun getRoomAwardProgress(
        @Query("room_id") roomId: String,
        @Query("room_leader_id") leaderId: String
    ): RoomRewardInfoBean

    /**
     * 上报场景推荐
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/report/notify_scene")
    fun notifyScene(
        @Field("room_id") roomId: String,
        @Field("target") target: String,
        @Field("type") type: Int
    ): Call<ResponseBaseBean<DranoLorNotify>>

    /**
     * 好友互动
     */
    @FormUrlEncoded
    @POST("v1/room/task_relation/buy_cards")
    fun buyTaskCards(
        @Field("buy_count") buyCount: Int,
        @Field("cost_price") costPrice: Int
    ): Call<ResponseBaseBean<BuyUnlockResultBean>>

    /**
     * 发获取信息
     */
    @GET("/v1/room_intimate/hi_user_list")
    fun getHiUserList(@Query("find_female") gender: Int): Call<ResponseBaseBean<MemberWrapper>>

    /**
     * 同意跳转
     */
    @GET("v1/room/task_relation/pay_info")
    fun getPayInfo(
        @Query("room_id") roomId: String,
        @Query("level") gameLevel: Int
    ): Call<ResponseBaseBean<PublicLivePayInfo>>

    /**
     * Each id becomes a separate ids[] pair, e.g. ["7","9"] sends ids[]=7&ids[]=9 with the
     * brackets percent-encoded in the body. An empty list sends only find_female, which carries
     * the gender argument as on getHiUserList.
     */
    @FormUrlEncoded
    @POST("/v1/room_intimate/say_hi")
    fun sayHi(
        @Field("ids[]") ids: List<String>,
        @Field("find_female") gender: Int
    ): Call<ResponseBaseBean<SayHiResultBean>>

    /**
     * state is nullable and dropped when null, while mic_num is always sent; the response data is
     * a String.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/set_mic_nature")
    fun setMicNature(
        @Field("room_id") roomId: String?,
        @Field("state") state: Int?,
        @Field("mic_num") micNum: Int
    ): Call<ResponseBaseBean<String>>

    /**
     * Nullable roomId, so a null value requests the room config path with no room_id.
     */
    @GET("/v1/room_intimate/room_config")
    fun getOwnRoomConfig(@Query("room_id") roomId: String?): Call<ResponseBaseBean<PublicLiveOwnRoomConfigBean>>

    /**
     * Carries the same gift fields as sendGift without package_item_id and uuid, and all eight
     * values are non-null and always sent.
     */
    @FormUrlEncoded
    @POST("member-asset/v1/replaced_send_gifts")
    fun sendGiftReplaced(
        @Field("gift_id") giftId: Int,
        @Field("gift_count") giftCount: Int,
        @Field("target_source") targetSource: String,
        @Field("scene_type") sceneType: String,
        @Field("scene_id") sceneId: String,
        @Field("category") category: String,
        @Field("target_id") targetId: String,
        @Field("sku_type") skuType: String
    ): Call<ResponseBaseBean<GiftSend>>

    /**
     * target_id carries one id, while target_id_list[] repeats once per element, so three ids in
     * the list add three pairs. uuid and come_from are always sent.
     */
    @FormUrlEncoded
    @POST("member-asset/v1/send_gifts_multi")
    fun sendGiftsMulti(
        @Field("gift_id") giftId: Int,
        @Field("gift_count") giftCount: Int,
        @Field("target_source") targetSource: String,
        @Field("scene_type") sceneType: String,
        @Field("scene_id") sceneId: String,
        @Field("category") category: String,
        @Field("target_id") targetId: String,
        @Field("sku_type") skuType: String,
        @Field("uuid") uuid: String,
        @Field("come_from") comeFrom: String,
        @Field("target_id_list[]") targetIdList: List<String>
    ): Call<ResponseBaseBean<GiftSend>>

    /**
     * package_item_id is the only nullable field and is dropped when null. The Kotlin name
     * package_gift_id is not the wire key; every other value is always sent.
     */
    @FormUrlEncoded
    @POST("member-asset/v1/send_gifts")
    fun sendGift(
        @Field("gift_id") giftId: Int,
        @Field("package_item_id") package_gift_id: Int?,
        @Field("gift_count") giftNum: Int,
        @Field("target_source") targetSource: String,
        @Field("scene_type") sceneType: String,
        @Field("scene_id") sceneId: String,
        @Field("category") category: String,
        @Field("target_id") targetId: String,
        @Field("sku_type") skuType: String,
        @Field("uuid") uuid: String
    ): Call<ResponseBaseBean<GiftSend>>

    /**
     * Both fields are nullable and each one is dropped from the form when null.
     */
    @FormUrlEncoded
    @POST("member-asset/v1/change_bg")
    fun changeRoomBackground(
        @Field("room_id") roomId: String?,
        @Field("item_id") itemId: Int?
    ): Call<ResponseBaseBean<Any>>

    /**
     * Multipart request whose room_id and item_id travel in the URL query, not as parts. Each
     * MultipartBody.Part in images is added as built, so the caller sets part names and content
     * types.
     */
    @Multipart
    @POST("member-asset/v1/exchange_bg")
    fun exchangeBackground(
        @Query("room_id") roomId: String?,
        @Query("item_id") itemId: Int?,
        @Part images: ArrayList<MultipartBody.Part>?
    ): Call<ResponseBaseBean<PublicLiveExchangeBgResult>>

    /**
     * Takes no arguments and decodes the tab tags as RoomSceneTabTags.
     */
    @GET("live/v1/rooms/scene_tabs")
    fun getRoomSceneTabs(): Call<ResponseBaseBean<RoomSceneTabTags>>

    /**
     * Takes an Int? room id, unlike the String room id of the assist and reward calls on the same
     * red_packet_rain group; a null value drops room_id.
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/red_packet_rain/grab")
    fun grabRedPeldeTia(
        @Field("room_id") roomId: Int?
    ): Call<ResponseBaseBean<PeldeTiaRewardList>>

    /**
     * Same nullable Int room id as grabRedPeldeTia, sent as a query on the info path.
     */
    @GET("/live/v1/rooms/red_packet_rain/info")
    fun getPeldeTiaInfo(
        @Query("room_id") roomId: Int?
    ): Call<ResponseBaseBean<PeldeTiaMemberInfo>>


    /**
     * Non-null String room id, always sent; the rank comes back as PeldeTiaRankList.
     */
    @GET("/live/v1/rooms/red_packet_rain/reward_rank")
    fun getRedPacketRewardRank(
        @Query("room_id") roomId: String
    ): Call<ResponseBaseBean<PeldeTiaRankList>>

    /**
     * 家族红包雨
     */
    @POST("/live/v1/rooms/family_red_packet/report")
    fun reportFamilyRedPacket(
        @Query("room_id") roomId: String,
        @Query("playing_flag") playingFlag: Boolean
    ): Call<ResponseBaseBean<FamilyRedPacketBean>>

    /**
     * 家族红包信息
     */
    @GET("/live/v1/rooms/family_red_packet/info")
    fun getFamilyRedPacketInfo(
        @Query("room_id") roomId: String
    ): Call<ResponseBaseBean<FamilyRedPacketBean>>


    /**
     * The Kotlin default fills attackMode with 0 before Retrofit builds the form, so attack_mode
     * is always sent. Booleans go out as the text true or false.
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/red_packet_rain/assist")
    fun assistRedPeldeTia(
        @Field("room_id") roomId: String,
        @Field("accelerate") accelerate: Boolean,
        @Field("mount_id") mountId: Int,
        @Field("attack_mode") attackMode: Int = 0,// 0 全部攻击 1部分攻击
    ): Call<ResponseBaseBean<AssistResultInfo>>


    /**
     * Each reward string becomes its own reward_list[] pair, and grab_times is sent even when it
     * is 0.
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/red_packet_rain/reward")
    fun reportRedPeldeTiaReward(
        @Field("room_id") roomId: String,
        @Field("grab_times") grabTimes: Int,
        @Field("reward_list[]") rewardList: List<String>,
    ): Call<ResponseBaseBean<Any>>

    /**
     * Both fields are nullable; a null show_type sends room_id alone.
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/switch_showtype")
    fun switchShowType(
        @Field("room_id") room_id: String?,
        @Field("show_type") show_type: Int?,//0是默认模式 1是直播模式
    ): Call<ResponseBaseBean<Any>>

    /**
     * Both values are non-null, so ope and test_name are always in the form.
     */
    @FormUrlEncoded
    @POST("/v1/activity/report_result")
    fun reportActivityResult(@Field("ope") ope: Int, @Field("test_name") testName: String): Call<ResponseBaseBean<Any>>

    /**
     * GET on the same path that reportActivityPop POSTs to; the data decodes as TwoActivityDada.
     */
    @GET("/v1/activity/pop")
    fun getActivityPop(): Call<ResponseBaseBean<TwoActivityDada>>


    /**
     * Both values are non-null and always sent; the meaning of each receive code is given in the
     * inline comment.
     */
    @FormUrlEncoded
    @POST("/v1/game/room_list/reply_invite")
    fun replyGameRoomInvite(
        @Field("target_id") target_id: String,//被邀请人id
        @Field("receive") receive: Int//0 忙碌中 1 考虑一下 2 立即进入
    ): Call<ResponseBaseBean<Any>>


    /**
     * Has no parameters and no body annotation, so Retrofit posts an empty body.
     */
    @POST("/v1/game/room_list/invite_to_self")
    fun inviteSelfToGameRoom(): Call<ResponseBaseBean<Any>>

    /**
     * Takes the same query pair as enterGame. sud_game_id is a Long and always sent, while a null
     * roomId drops room_id.
     */
    @GET("/v1/game/close")
    fun closeGame(
        @Query("room_id") roomId: Int?,
        @Query("sud_game_id") sud_game_id: Long
    ): Call<ResponseBaseBean<Any>>

    /**
     * Mirror of closeGame on the enter path with identical keys and null handling.
     */
    @GET("/v1/game/enter")
    fun enterGame(
        @Query("room_id") roomId: Int?,
        @Query("sud_game_id") sud_game_id: Long
    ): Call<ResponseBaseBean<Any>>

    /**
     * Returns TqEntryBean like getTqEntry, but from the game self path rather than the rooms path.
     */
    @GET("/v1/game/self/trial_play_status")
    fun getTrialPlayStatus(): Call<ResponseBaseBean<TqEntryBean>>

    /**
     * Both fields are nullable. The form holds only the room and target, with no explicit on or
     * off value.
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/set_user_in_room_ban_mic_status")
    fun setUserBanMicStatus(
        @Field("room_id") roomId: String?,  //房间id
        @Field("target_id") target_id: String?,//目标用户id
    ): Call<ResponseBaseBean<Any>>

    /**
     * Both values are non-null, so room_id and game_ty are always sent.
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/switch_gamety")
    fun switchGameType(
        @Field("room_id") roomId: String,  //房间id
        @Field("game_ty") game_ty: Int,//0是普通模式 1是武侠模式
    ): Call<ResponseBaseBean<Any>>

    /**
     * With the defaults only room_id is sent; scene_type and scene_id appear only when passed
     * non-null.
     */
    @FormUrlEncoded
    @POST("/live/v1/family/pk_rain")
    fun reportFamilyRedRain(
        @Field("room_id") roomId: String,
        @Field("scene_type") sceneType: String? = null,
        @Field("scene_id") sceneId: Int? = null,
    ): Call<ResponseBaseBean<MidAutumnInfoBean>>

    /**
     * scene_type is always sent and scene_id is dropped when null, e.g. ("r", "live", null) gives
     * room_id=r&scene_type=live.
     */
    @GET("/live/v1/family/pk_rain_list")
    fun getPkRainList(
        @Query("room_id") roomId: String,
        @Query("scene_type") sceneType: String,
        @Query("scene_id") sceneId: Int?
    ): Call<ResponseBaseBean<PKFamilyRedRainList>>

    /**
     * Posts room_id and ope to the ceremony path; endWedding uses the same path and keys.
     */
    @FormUrlEncoded
    @POST("/live/v1/halls/wedding_opening_ceremony")
    fun openWeddingCeremony(
        @Field("room_id") roomId: String,
        @Field("ope") ope: Int
    ): Call<ResponseBaseBean<Any>>

    /**
     * Same path and keys as openWeddingCeremony, except that roomId is nullable and a null value
     * drops room_id; the ope passed chooses the action.
     */
    @FormUrlEncoded
    @POST("/live/v1/halls/wedding_opening_ceremony")
    fun endWedding(@Field("room_id") roomId: String?, @Field("ope") ope: Int): Call<ResponseBaseBean<Any>>

    /**
     * Every value is non-null. start_timestamp goes out as the decimal text of the Long, and
     * suit_id as the Int.
     */
    @FormUrlEncoded
    @POST("/live/v1/halls/wedding_book")
    fun bookWedding(
        @Field("bridegroom_uid") bridegroomUid: String,
        @Field("bride_uid") brideUid: String,
        @Field("start_timestamp") startTimestamp: Long,
        @Field("suit_id") suitId: Int
    ): Call<ResponseBaseBean<PublicLiveWeddingReserveResult>>

    /**
     * No parameters; the data decodes as PopBossData.
     */
    @GET("/v1/match/pop_boss")
    fun getPopBoss(): Call<ResponseBaseBean<PopBossData>>

    /**
     * Uploads one part, and the data is a List of PublicLiveImageResult. uploadImages uses a path
     * that differs only by its leading slash and sends several parts plus a source query.
     */
    @Multipart
    @POST("members/v1/normal/upload_image")
    fun getUploadImage(@Part body: MultipartBody.Part): Call<ResponseBaseBean<List<PublicLiveImageResult>>>

    // 多人房动态
    @GET("v1/room/multi_recom")
    fun getMultiRecommendRooms(
        @Query("mode") mode: Int?,
        @Query("page") page: Int
    ): Call<ResponseBaseBean<MatchResultWrapper>>

    /**
     * All four values are always sent, and game_id goes out as the decimal text of a Long.
     */
    @FormUrlEncoded
    @POST("/live/v1/activity/game_player/summon")
    fun summonGamePlayer(
        @Field("room_id") roomId: String,
        @Field("game_ty") gameTy: Int,
        @Field("game_id") gameId: Long,
        @Field("range") range: Int
    ): Call<ResponseBaseBean<Any>>

    /**
     * target_id, game_id and ope are all non-null, so each one is always in the form.
     */
    @FormUrlEncoded
    @POST("/live/v1/activity/game_player/match_response")
    fun respondGameMatch(
        @Field("target_id") targetId: String,
        @Field("game_id") gameId: Long,// 匹呼唤游戏id
        @Field("ope") ope: Int,// 1同意匹呼唤,2拒绝匹呼唤
    ): Call<ResponseBaseBean<Any>>


    /**
     * 目前仅针对私密房
     *
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/lock")
    fun lockRoom(
        @Field("room_id") roomId: Int?,
        @Field("type") type: Int?,
        @Field("password") password: String
    ): Call<ResponseBaseBean<Any>>


    /**
     * 放大镜
     */
    @FormUrlEncoded
    @POST("v1/match/room/gave_mark")
    fun giveMatchMark(
        @Field("label[]") labelList: MutableList<Int>?,
        @Field("target_id") targetId: String
    ): Call<ResponseBaseBean<ApiResult>>

    /**
     * 除垢清洁
     */
    @POST("v1/match/room/pay_clear_mark")
    fun payClearMark(): Call<ResponseBaseBean<ApiResult>>

    @GET("member-asset/v1/groups/red_packet_info")
    fun getRedPacketInfo(): Call<ResponseBaseBean<RedPacketBean>>

    @GET("/members/v1/award_mark")
    fun getAwardMarkV2(@Query("uid") uid: String)
            : Call<ResponseBaseBean<PublicLiveRedPackageProgressBean>>

    /**
     * 重开雨
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/red_packet_rain/revive")
    fun reviveRedPeldeTia(
        @Field("room_id") roomId: String
    ): Call<ResponseBaseBean<Any>>

    /**
     * 进一步
     */
    @GET("v1/room/task_relation/process")
    fun processRoomTask(@Query("room_id") roomId: String?): Call<ResponseBaseBean<DranoLorRoomMsg>>


    /**
     * 获取修改页的全部标签
     */
    @GET("v1/room_intimate/fill_card")
    fun getFillCard(@Query("tag_type_id") id: Int): Call<ResponseBaseBean<List<PublicLiveCategoryBean>>>


    /**
     * room_id and target_id are nullable and dropped when null, while type is always sent.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/mic_switch")
    fun switchMic(
        @Field("room_id") roomId: String?,
        @Field("type") type: Int,//	1=解锁，2=锁
        @Field("target_id") targetId: String?,// 0是全部麦位
    ): Call<ResponseBaseBean<String>>

    /**
     * unique_id is always sent, while a null action drops the action key.
     */
    @FormUrlEncoded
    @POST("member-asset/v1/smashing_golden_pig")
    fun hitGoldenPig(
        @Field("unique_id") unique_id: String,// 敲猪唯一ID
        @Field("action") action: Int?,// 敲击动作 1=手锤>2=准备重锤 > 3=重锤
    ): Call<ResponseBaseBean<PublicLiveHitGoldPigMsgData>>

    /**
     * Single required bene_id query; the data decodes as BeneCardInfo.
     */
    @GET("/v1/activity/bene_card/card_detail")
    fun getBeneCardInfo(
        @Query("bene_id") bene_id: String,
    ): Call<ResponseBaseBean<BeneCardInfo>>

    /**
     * gift and pack_id are each dropped when null, so the form may carry either, both or neither,
     * while target and content are always sent.
     */
    @FormUrlEncoded
    @POST("/v1/activity/bene_card/publish")
    fun publishBeneCard(
        @Field("target") target_id: String,// 卡片目标
        @Field("content") content: String,// 心声
        @Field("gift") gift: Int?,// 选择的小礼物id
        @Field("pack_id") pack_id: Int?,// 选择的背包小礼物id
    ): Call<ResponseBaseBean<Any>>

    /**
     * A null room_id is left out, while page is always sent.
     */
    @GET("members/v1/members/paid_relation_apply")
    fun getPaidRelationApply(
        @Query("room_id") room_id: Int?,
        @Query("page") page: Int,
    ): Call<ResponseBaseBean<AddFriendApplyBean>>

    /**
     * The two gold pay keys default to null and are omitted unless passed. With only the required
     * arguments, the form holds target, type and scene_type, plus scene_id and gift_id when they
     * are non-null.
     */
    @FormUrlEncoded
    @POST("members/v1/members/paid_relation")
    fun payToEstablishRelation(
        @Field("target") target: String,
        @Field("type") type: Int,// 关系类型 0=好朋友，1=想玩伴，2=红颜知己
        @Field("scene_id") sceneId: Int?,// 来源场景ID
        @Field("scene_type") sceneType: String, // 来源场景名称 语音房，直播间，动态照片墙等
        @Field("gift_id") giftId: Int?,// 打赏礼物ID
        @Field("original_gold_pay_pm") originalGoldPayPm: Int? = null,// 喜加
        @Field("discount_gold_pay_pm") discountGoldPayPm: Int? = null,// 喜加
    ): Call<ResponseBaseBean<ApiResult>>

    /**
     * The converter serializes the ApplyRequestBean. applyFriend is the same request under another
     * name, and data is an Int.
     */
    @POST("/members/v1/relations/follow")
    fun followMember(@Body requestBody: ApplyRequestBean): Call<ResponseBaseBean<Int>>

    /** Follow from a chat row; data is the follow status, as for followMember. */
    @POST("/members/v1/relations/follow")
    fun applyFriend(@Body requestBody: ApplyRequestBean): Call<ResponseBaseBean<Int>>

    /** Asks the target, in this room, to add the current user as playmate. */
    @FormUrlEncoded
    @POST("/live/v1/rooms/invite_add_playmate")
    fun inviteAddPlaymate(@Field("room_id") roomId: String?, @Field("target_id") targetId: String?): Call<ResponseBaseBean<Any>>

    /**
     * PUT form with a nullable target_id, which is dropped when null.
     */
    @FormUrlEncoded
    @PUT("/member-asset/v1/groups/refuse")
    fun refuseGroupInvite(@Field("target_id") targetId: String?): Call<ResponseBaseBean<Any>>

    /**
     * No parameters; reads the fishing rank reward as JhFishingRankRewardResult.
     */
    @GET("/v1/activity/jh_fishing/rank_reward")
    fun getJhFishingRankReward(): Call<ResponseBaseBean<JhFishingRankRewardResult>>

    /**
     * No parameters; the tips come back as JhFishingTicketSourceTipsBean.
     */
    @GET("/v1/activity/jh_fishing/ticket_source_tips")
    fun getJhFishingTicketSourceTips(): Call<ResponseBaseBean<JhFishingTicketSourceTipsBean>>

    /**
     * Posts a JhRoomRegisterRewardRequest serialized by the converter and decodes
     * JhFishingRegisterReward.
     */
    @POST("/v1/activity/jh_fishing/register/reward")
    fun getRegisterReward(
        @Body body: JhRoomRegisterRewardRequest,
    ): Call<ResponseBaseBean<JhFishingRegisterReward>>

    /**
     * The RequestBody goes out as the caller built it, media type included. The result is an
     * ArrayList of PersonIntimacyRelationItem.
     */
    @POST("members/v1/members/relation_onmic")
    fun getRelationOnMic(@Body requestBody: RequestBody): Call<ResponseBaseBean<ArrayList<PersonIntimacyRelationItem>>>

    /**
     * The query key is written targetId. scene_type and room_id default to null and are omitted
     * unless passed, and the request starts when the Observable is subscribed.
     */
    @GET("/members/v1/intimacy_relation/relation_members")
    fun requestBosomFriends(
        @Query("targetId") targetId: String,
        @Query("scene_type") sceneType: String? = null,
        @Query("room_id") roomId: String? = null
    ): Observable<ResponseBaseBean<ArrayList<BosomFriendBean>>>

    /**
     * Sends the caller's ready-made RequestBody unchanged, with no converter step.
     */
    @POST("/v1/room_intimate/set_room_config")
    fun setRoomConfig(@Body requestBody: RequestBody): Call<ResponseBaseBean<Any>>

    /**
     * This posts the full PublicLiveEditBody to the edit path and returns a DranoLorRoom.
     */
    @POST("v1/room_intimate/edit")
    fun editRoom(
        @Body body: PublicLiveEditBody,
    ): Call<ResponseBaseBean<DranoLorRoom>>

    /**
     * PUT with target_id alone, while inviteToGroup POSTs to the same path with room_id as well.
     */
    @FormUrlEncoded
    @PUT("/member-asset/v1/groups/invite") // 用于在已加入群聊时邀请用户加入群聊
    fun inviteToGroupPut(
        @Field("target_id") targetId: String,
    ): Call<ResponseBaseBean<Any>>


    /**
     * Single required scene query; the data decodes as WarningTipsBean.
     */
    @GET("/v1/anchor/public_promote")
    fun getPublicPromote(
        @Query("scene") scene: String,
    ): Call<ResponseBaseBean<WarningTipsBean>>

    /**
     * day, size and timeType default to null and are left out unless passed. member_id and type are always
     * sent.
     */
    @GET("/v1/activity/jh_restaurant/rank")
    fun getJhRestaurantRank(
        @Query("member_id") memberId: String,
        @Query("type") type: String,
        @Query("day") day: String? = null,
        @Query("size") size: Int? = null,
        @Query("time_type") timeType: Int? = null
    ): Call<ResponseBaseBean<JhRestaurantRankResult>>

    /** The rank of [getJhRestaurantRank] for the period the hub asks for (time_type). */
    @GET("/v1/activity/jh_restaurant/rank")
    fun getRankList(
        @Query("member_id") memberId: String,
        @Query("type") type: String,
        @Query("time_type") timeType: Int? = null
    ): Call<ResponseBaseBean<JhRestaurantRankResult>>

    // 成员接口
    @GET("/live/v1/jh_restaurant/center/home")
    fun getRestaurantCenterHome(
        @Query("member_id") memberId: String,
        @Query("family_id") familyId: String
    ): Call<ResponseBaseBean<JhRestaurantCenterResult>>

    /**
     * All three values are always sent, and page goes out as decimal text, e.g. page=2.
     */
    @GET("/live/v1/jh_restaurant/center/history")
    fun getJhRestaurantCenterHistory(
        @Query("member_id") memberId: String,
        @Query("family_id") familyId: String,
        @Query("page") page: Int
    ): Call<ResponseBaseBean<JhRestaurantCenterHistoryResult>>

    /**
     * A GET that sends member_id and target_family_id as queries and decodes the targets as
     * JhRestaurantPutBugTargetsResult.
     */
    @GET("/live/v1/jh_restaurant/pvp/put_bug_targets")
    fun putBugTargets(
        @Query("member_id") memberId: String,
        @Query("target_family_id") target_family_id: String
    ): Call<ResponseBaseBean<JhRestaurantPutBugTargetsResult>>

    /**
     * Reads the sign mic activity as OnMicRedPacketBean, the same type the reward POST returns.
     */
    @GET("/member-asset/v1/sign_mic_activity/info")
    fun getSignMicActivityInfo(): Call<ResponseBaseBean<OnMicRedPacketBean>>

    /**
     * POST with no parameters, so the body is empty; the result type matches
     * getSignMicActivityInfo.
     */
    @POST("/member-asset/v1/sign_mic_activity/reward")
    fun receiveSignMicActivityReward(): Call<ResponseBaseBean<OnMicRedPacketBean>>

    /**
     * One required uid field, always sent.
     */
    @FormUrlEncoded
    @POST("/members/v1/intimacy_relation/invite_add")
    fun inviteAddIntimacyRelation(@Field("uid") uid: String): Call<ResponseBaseBean<Any>>

    /**
     * Required room_id; the list decodes as DranoLorManagerMemberListBean.
     */
    @GET("/v1/room_intimate/member_list")
    fun getManagerMemberList(@Query("room_id") roomId: String): Call<ResponseBaseBean<DranoLorManagerMemberListBean>>

    /**
     * No parameters; the data decodes as RainFloatRoomResult.
     */
    @GET("/live/v1/family/rain_float_window")
    fun getRainFloatWindow(): Call<ResponseBaseBean<RainFloatRoomResult>>

    /**
     * A null roomId drops room_id, while ope is always sent; the data is ShareScreenResultBean.
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/projection_live_switch")
    fun switchProjectionLive(
        @Field("room_id") roomId: String?,
        @Field("ope") ope: Int
    ): Call<ResponseBaseBean<ShareScreenResultBean>>

    /**
     * Returns an Observable, so the request runs on subscription rather than through a Call.
     */
    @GET("/members/v1/intimacy_relation/keepsake_cp")
    fun getKeepsakeCp(@Query("target_id") targetId: String): Observable<ResponseBaseBean<KeepsakeSendCpBean>>

    /**
     * POST with both room_id and target_id required, unlike putJoinGroup's PUT that sends
     * target_id only.
     */
    @FormUrlEncoded
    @POST("/member-asset/v1/groups/join")
    fun joinGroup(
        @Field("room_id") roomId: String,
        @Field("target_id") targetId: String
    ): Call<ResponseBaseBean<Any>>

    /**
     * page is always sent; the path has no leading slash, unlike getJhFishingPlaymateList's path.
     */
    @GET("v1/room_intimate/playmate_list")
    fun getPlaymateList(@Query("page") page: Int): Call<ResponseBaseBean<PublicLivePlaymateWrapper>>

    /**
     * All three fields are nullable and each one is dropped when null; the data is a String.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/goout")
    fun kickOutMember(
        @Field("room_id") roomId: String?,
        @Field("target_id") targetId: String?,
        @Field("reason") reason: String?
    ): Call<ResponseBaseBean<String>>

    /**
     * A null recordId drops record_id, while reason is always sent.
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/kick_out_fb")
    fun kickOutFeedback(
        @Field("record_id") recordId: Int?,
        @Field("reason") reason: String
    ): Call<ResponseBaseBean<Any>>

    /**
     * Both fields are nullable and dropped when null; the response data is a String.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/mic_off")
    fun micOff(
        @Field("room_id") roomId: String?,
        @Field("target_id") targetId: String?
    ): Call<ResponseBaseBean<String>>

    /** The same check as [checkGroup], read for the family-invite state of the guest [targetId]. */
    @FormUrlEncoded
    @POST("/member-asset/v1/groups/check")
    fun checkFamilyGroup(
        @Field("target_id") targetId: String?,
        @Field("room_id") roomId: String?
    ): Call<ResponseBaseBean<FamilyGroupCheckBean>>

    /**
     * Same form as checkFamilyGroup, but both values are non-null and the data decodes as
     * HistoryFamilyData.
     */
    @FormUrlEncoded
    @POST("/member-asset/v1/groups/check")
    fun checkGroup(
        @Field("target_id") targetId: String,
        @Field("room_id") roomId: String
    ): Call<ResponseBaseBean<HistoryFamilyData>>

    /**
     * A null roomId drops room_id; the data decodes as DranoLorToken.
     */
    @GET("v1/room_intimate/refresh_token")
    fun refreshToken(@Query("room_id") roomId: String?): Call<ResponseBaseBean<DranoLorToken>>

    /**
     * Nullable room id, dropped from the form when null.
     */
    @FormUrlEncoded
    @POST("/v1/room_intimate/clear_room")
    fun clearRoom(@Field("room_id") roomId: String?): Call<ResponseBaseBean<Any>>

    /** A remote config by name whose value is the room's game list (name "live_game_config"). */
    @GET("/members/v1/config/name")
    fun getGameConfig(@Query("name") name: String): Call<ResponseBaseBean<List<GameInfoBean>>>

    /** Whether the user may try the TQ game (its game_id) in the room's play-ways panel. */
    @GET("/live/v1/rooms/tq_entry")
    fun getTqEntry(): Call<ResponseBaseBean<TqEntryBean>>

    /**
     * Same path as getGameConfig, but the data decodes as LiveGameConfigWrapper, so the caller's
     * name must select a config of that shape.
     */
    @GET("/members/v1/config/name")
    fun getConfigByName(@Query("name") name: String): Call<ResponseBaseBean<LiveGameConfigWrapper>>

    /**
     * No parameters; the data decodes as CheckAddPlaymateBean.
     */
    @GET("members/v1/check/add_playmate")
    fun checkAddPlaymate(): Call<ResponseBaseBean<CheckAddPlaymateBean>>

    /**
     * The Kotlin parameter status goes out as type. room_id and token are dropped when null,
     * unlike replyInviteJoinV2, where all three are required.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/invite_join_reply")
    fun replyInviteJoin(
        @Field("room_id") roomId: String?,
        @Field("type") status: Int,
        @Field("token") token: String?
    ): Call<ResponseBaseBean<String>>

    /**
     * Same keys as replyInviteJoin on the reply2 path, with every value non-null and always sent.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/invite_join_reply2")
    fun replyInviteJoinV2(
        @Field("room_id") roomId: String,
        @Field("type") type: Int,
        @Field("token") token: String
    ): Call<ResponseBaseBean<String>>

    /**
     * GET with two nullable queries, each one dropped when null; the data is a String.
     */
    @GET("v1/room_intimate/quit_room")
    fun quitRoom(
        @Query("room_id") roomId: String?,
        @Query("call_source") callSource: String?
    ): Call<ResponseBaseBean<String>>

    /**
     * room_id is dropped when null and mic_cook_type is omitted by default, while type and mic_num
     * are always sent.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/mic_apply")
    fun applyMicNum(
        @Field("room_id") roomId: String?,
        @Field("type") type: Int,
        @Field("mic_num") micNum: Int,
        @Field("mic_cook_type") micCookType: Int? = null
    ): Call<ResponseBaseBean<Any>>

    /**
     * No parameters; the data decodes as PublicLiveLeagueAppointmentMemberList.
     */
    @GET("/member-asset/v1/league/announcement_wall")
    fun getLeagueAnnouncementWall(): Call<ResponseBaseBean<PublicLiveLeagueAppointmentMemberList>>

    /**
     * Nullable room id. The data is a List of QiaomenMember, read alongside answerKnockDoor.
     */
    @GET("v1/room_intimate/knock_door_list")
    fun getKnockDoorList(@Query("room_id") roomId: String?): Call<ResponseBaseBean<List<QiaomenMember>>>

    /**
     * Takes a type code and no page, unlike getMultiRecommendRooms, which sends mode and page.
     */
    @GET("v1/room/multi_recom_new")
    fun getMultiRecommendRoomsNew(@Query("type") type: Int): Call<ResponseBaseBean<MatchResultWrapper>>

    /**
     * A GET whose four values are all required and go into the URL query, percent-encoded by
     * Retrofit, e.g. scope=1.
     */
    @GET("/v1/room_intimate/invite_room_msg")
    fun sendInviteRoomMsg(
        @Query("room_id") roomId: String,
        @Query("title") title: String,
        @Query("sub_title") subTitle: String,
        @Query("scope") scope: Int
    ): Call<ResponseBaseBean<Any>>

    /**
     * Each member id becomes its own list parameter, e.g. ["a","b"] gives list=a&list=b.
     */
    @GET("members/v1/relations/follow_info")
    fun getFollowInfo(@Query("list") memberIds: List<String>): Call<ResponseBaseBean<FollowInfo>>

    /**
     * The converter serializes a PublicLiveChatMsgBean, and the same type comes back as data.
     */
    @POST("v1/room_intimate/send_msg")
    fun sendChatMsg(@Body msgBean: PublicLiveChatMsgBean): Call<ResponseBaseBean<PublicLiveChatMsgBean>>

    /**
     * Same change_mode path as changeRoomMode, plus a required book_id; here room_id is non-null
     * as well.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/change_mode")
    fun changeRoomModeWithBook(
        @Field("room_id") roomId: String,
        @Field("mode") mode: Int,
        @Field("book_id") bookId: Int
    ): Call<ResponseBaseBean<Any>>

    /**
     * room_id and target_id are dropped when null, while mic_num is always sent.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/mic_invite")
    fun inviteMic(
        @Field("room_id") roomId: String?,
        @Field("target_id") targetId: String?,
        @Field("mic_num") micNum: Int
    ): Call<ResponseBaseBean<String>>

    /**
     * The converter serializes the body, and the room comes back as DranoLorRoom.
     */
    @POST("v1/room_intimate/join_room")
    fun joinRoom(@Body body: DranoLorRoomBody): Call<ResponseBaseBean<DranoLorRoom>>

    /**
     * Each part is added as given and source goes in the URL query. An empty list leaves the
     * multipart body with no parts, which OkHttp rejects when building it.
     */
    @Multipart
    @POST("/members/v1/normal/upload_image")
    fun uploadImages(
        @Part images: ArrayList<MultipartBody.Part>,
        @Query("source") source: String
    ): Call<ResponseBaseBean<ArrayList<UploadResult>>>

    /**
     * Both Int? fields are dropped when null, so a call with two nulls posts an empty form.
     */
    @FormUrlEncoded
    @POST("live/v1/activity/tryst_cp/report_pay_recharge")
    fun reportPayRecharge(
        @Field("room_id") roomId: Int?,
        @Field("game_id") gameId: Int?
    ): Call<ResponseBaseBean<ApiResult>>

    /**
     * task_id is dropped when null, while type is always sent and room_id and target are dropped
     * when null.
     */
    @FormUrlEncoded
    @POST("v1/room/task_heart/round_consummate")
    fun roundConsummate(
        @Field("room_id") roomId: String?,
        @Field("target") target: String?,
        @Field("type") type: Int,
        @Field("task_id") taskId: Int?
    ): Call<ResponseBaseBean<HeartResponse>>

    /**
     * This shares the follow endpoint with followMember but takes a ready-made RequestBody and
     * returns Observable. followMember instead lets the converter serialize an ApplyRequestBean.
     */
    @POST("/members/v1/relations/follow")
    fun followMemberByBody(@Body requestBody: RequestBody): Observable<ResponseBaseBean<Int>>

    /**
     * A null roomId drops room_id, while mic_num is always sent.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/mic_jump")
    fun jumpMic(
        @Field("room_id") roomId: String?,
        @Field("mic_num") micNum: Int
    ): Call<ResponseBaseBean<String>>

    /**
     * The tagId argument goes out as mode. mode and refresh_count default to null and are omitted,
     * while league_id and family_id are always sent.
     */
    @GET("/live/v1/rooms/league_members_rooms")
    fun getLeagueMemberRoomList(
        @Query("mode") tagId: Int? = null,
        @Query("league_id") leagueId: String,
        @Query("family_id") familyId: String,
        @Query("refresh_count") refreshCount: Int? = null
    ): Call<ResponseBaseBean<PublicLiveRoomListBean>>

    /**
     * Suspend POST with no parameters, so the body is empty, and it returns
     * CaptainCardResponseBean directly.
     */
    @Suspendable
    @POST("/live/v1/rooms/captain_card_ask")
    suspend fun askCaptainCard(): CaptainCardResponseBean

    /**
     * Only room_id can be dropped, when null; status, request_id and mic_num are always sent.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/mic_invite_handle")
    fun handleMicInvite(
        @Field("room_id") roomId: String?,
        @Field("status") status: Int,
        @Field("request_id") requestId: Int,
        @Field("mic_num") micNum: Int
    ): Call<ResponseBaseBean<String>>

    /**
     * scene_type is always sent, while scene_id, gift_mock_type and ope are each omitted when
     * null.
     */
    @FormUrlEncoded
    @POST("/member-asset/v1/send_gifts_mock")
    fun sendGiftsMock(
        @Field("scene_type") sceneType: String,
        @Field("scene_id") sceneId: Int?,
        @Field("gift_mock_type") giftMockType: Int?,
        @Field("ope") ope: Int?
    ): Call<ResponseBaseBean<EncourageKtvResult>>

    /**
     * Each uid becomes a member_list[] query pair. A null list adds none, leaving room_id, if
     * non-null, and type.
     */
    @GET("v1/room_intimate/members_info")
    fun getMembersInfo(
        @Query("room_id") roomId: String?,
        @Query("member_list[]") uids: List<String>?,
        @Query("type") type: Int
    ): Call<ResponseBaseBean<DranoLorMemberListBean>>

    /**
     * The converter serializes a PublicLiveEditTopicBody onto the edit_slogan path; the reply data
     * is untyped.
     */
    @POST("v1/room_intimate/edit_slogan")
    fun editSlogan(@Body body: PublicLiveEditTopicBody): Call<ResponseBaseBean<Any>>

    /**
     * room_id is required, while a null reason drops the reason key.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/close_room")
    fun closeRoom(
        @Field("room_id") roomId: String,
        @Field("reason") reason: Int?
    ): Call<ResponseBaseBean<Any>>

    /**
     * No parameters; the data decodes as PublicLiveCreateRoomCheckBean.
     */
    @GET("/v1/room_intimate/create_check")
    fun checkCreateRoom(): Call<ResponseBaseBean<PublicLiveCreateRoomCheckBean>>

    /**
     * POST whose only value is the pop_type query, so the body is empty; getActivityPop reads the
     * same path with GET.
     */
    @POST("/v1/activity/pop")
    fun reportActivityPop(@Query("pop_type") popType: String): Call<ResponseBaseBean<Any>>

    /**
     * The Kotlin name type goes out as n_type, and a null roomId drops room_id.
     */
    @FormUrlEncoded
    @POST("v1/room_intimate/mic_lock")
    fun lockMic(
        @Field("room_id") roomId: String?,
        @Field("n_type") type: Int,
        @Field("mic_num") micNum: Int
    ): Call<ResponseBaseBean<String>>

    /**
     * Switching the mode returns a DranoLorRoom rather than Any.
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/training_mode")
    fun switchTrainingMode(
        @Field("room_id") roomId: String?,
        @Field("ope") ope: Int
    ): Call<ResponseBaseBean<DranoLorRoom>>

    /**
     * Nullable room id, dropped from the form when null.
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/transfer_family")
    fun transferFamily(@Field("room_id") roomId: String?): Call<ResponseBaseBean<Any>>

    /**
     * page_size defaults to 30 and is always sent, while page and id are omitted when null. For
     * example, getChatHistory("r", null) requests room_id=r&page_size=30.
     */
    @GET("v1/room_intimate/pull_room_msgs")
    fun getChatHistory(
        @Query("room_id") roomId: String,
        @Query("page") page: Int?,
        @Query("page_size") pageSize: Int = 30,
        @Query("id") beforeId: Long? = null
    ): Call<ResponseBaseBean<PublicLiveChatMsgListWrapper>>

    /**
     * No parameters; the data decodes as PublicLiveBackgroundResult.
     */
    @GET("member-asset/v1/room_bg_info")
    fun getRoomBackgroundInfo(): Call<ResponseBaseBean<PublicLiveBackgroundResult>>

    //*********************************大哥大api start***********************************

    @GET("/live/v1/jh_fishing/room_state")
    fun getJhFishingRoomState(
        @Query("room_id") roomId: String
    ): Call<ResponseBaseBean<JhFishingRoomSnapshot>>

    /**
     * Same playmate_list path name as getPlaymateList but with a leading slash, and it adds a type
     * query and decodes JhFishingPlaymateListResponse.
     */
    @GET("/v1/room_intimate/playmate_list")
    fun getJhFishingPlaymateList(
        @Query("type") type: String, // JH_FISHING 场请求 聚会列表
        @Query("page") page: Int
    ): Call<ResponseBaseBean<JhFishingPlaymateListResponse>>

    /**
     * The converter serializes the JhFishingSwitchRequest into the body; the data decodes as
     * ApiResult.
     */
    @POST("/live/v1/jh_fishing/request_switch")
    fun requestJhFishingSwitch(
        @Body request: JhFishingSwitchRequest
    ): Call<ResponseBaseBean<ApiResult>>

    // 大哥大在线用户
    @GET("/live/v1/jh_fishing/room_online_users")
    fun getJhFishingRoomOnlineUsers(
        @Query("room_id") roomId: String,
        @Query("viewer_id") viewerId: String,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 50
    ): Call<ResponseBaseBean<JhFishingRoomOnlineUsersResult>>

    /**
     * show_type defaults to null, so with no argument the request carries no query at all.
     */
    @GET("/live/v1/jh_fishing/double/recent_peers")
    fun getJhFishingDoubleRecentPeers(
        @Query("show_type") show_type: Int? = null
    ): Call<ResponseBaseBean<JhFishingDoubleRecentPeers>>
}
