/*
 * Declares the Retrofit contract that the chat and member screens use to call backend services for
 * messages, quick words, AI reply hints, gifts, relations, reports, groups and family rooms.
 * Retrofit turns each annotated method into an HTTP request. Most methods return a Call, which the
 * caller must execute or enqueue. One returns an RxJava Observable, and the suspend methods return
 * the decoded body directly. A path that starts with a slash replaces the base URL's path, while
 * one without a slash is appended to it.
 */
package network.service

import api.SuspendApi
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.live.WarningTipsBean
import com.cydanix.core.common.data.member.JhGrowthTaskCardResult
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberCpExpressLoveBean
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.core.common.data.member.ShituTaskDetailBean
import com.cydanix.msg.msg_api.net.FishingInviteRequest
import com.cydanix.msg.msg_api.net.FishingInviteResponse
import com.cydanix.msg.msg_common.bean.AiChatSettingBean
import com.cydanix.msg.msg_common.bean.AiContentRequestBody
import com.cydanix.msg.msg_common.bean.AiContentsResponseBean
import com.cydanix.msg.msg_common.bean.ConversationDeleteRequestBean
import com.cydanix.msg.msg_common.bean.ExtConversationList
import com.cydanix.msg.msg_common.bean.FollowTargetBody
import com.cydanix.msg.msg_common.bean.MsgAbConfigBean
import com.cydanix.msg.msg_common.bean.QuickWordsResponseBean
import com.cydanix.msg.msg_common.bean.net.ConversationDetail
import com.cydanix.msg.msg_common.bean.net.FamilyRoomChatHistoryWrapper
import com.cydanix.msg.msg_common.bean.net.ReadMsgBean
import com.cydanix.msg.msg_common.bean.net.ReportCenterEntity
import com.cydanix.msg.msg_common.bean.net.SyncMsgBean
import com.cydanix.msg.msg_common.msg.bean.CpGiftPopupInfoResult
import com.cydanix.msg.msg_common.msg.bean.CreateConversationBean
import com.cydanix.msg.msg_common.msg.bean.GrabBossChatBean
import com.cydanix.msg.msg_common.msg.bean.HintCardApiResult
import com.cydanix.msg.msg_common.msg.bean.InRoomState
import com.cydanix.msg.msg_common.msg.bean.InviteJoinRoomBody
import com.cydanix.msg.msg_common.msg.bean.LiveInfoBean
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.cydanix.msg.msg_common.msg.bean.RecomGiftsWrapper
import com.cydanix.msg.msg_common.msg.bean.RelationSpaceTodayTaskBean
import com.cydanix.msg.msg_common.msg.bean.ShowGiftDialogBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.FamilyActionDataBean
import com.daltavia.core.common.api.ResponseBaseBean

import io.reactivex.Observable

import retrofit2.Call

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.Query

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Holds no state of its own. An instance comes from a Retrofit builder, which checks a method's
 * annotations the first time that method is called, unless eager validation is enabled.
 */
interface ChatMemberApi {
    /**
     * The configured converter serializes the request object into the body, and the reply arrives
     * wrapped in the shared ResponseBaseBean envelope.
     */
    @POST("/chats/v1/ai_inspiration/get_content")
    fun getAiContents(@Body requestBody: AiContentRequestBody): Call<ResponseBaseBean<AiContentsResponseBean>>

    /**
     * Each text value is a named RequestBody part, and Retrofit drops any null argument, so a
     * text-only quick word can pass null for the audio duration and the file. The file is a
     * MultipartBody.Part, which carries its own name and headers and so takes no name in the
     * annotation.
     */
    @Multipart
    @POST("/chats/v1/quick_words/add_custom")
    fun addCustomQuickWord(
        @Part("msg_type") msgType: RequestBody?,
        @Part("text") text: RequestBody?,
        @Part("title") title: RequestBody?,
        @Part("audio_duration") audioDuration: RequestBody?,
        @Part file: MultipartBody.Part?
    ): Call<ResponseBaseBean<Any>>

    /**
     * Sends only named text parts keyed by id. Unlike addCustomQuickWord, this call has no file
     * part, so it cannot upload new audio.
     */
    @Multipart
    @POST("/chats/v1/quick_words/update_record")
    fun updateQuickWord(
        @Part("id") id: RequestBody?,
        @Part("ope") ope: RequestBody?,
        @Part("text") text: RequestBody?,
        @Part("title") title: RequestBody?,
        @Part("msg_type") msgType: RequestBody?
    ): Call<ResponseBaseBean<Any>>

    /**
     * A null msgType leaves the query parameter out entirely instead of sending an empty value.
     */
    @GET("/chats/v1/quick_words/custom_get")
    fun getCustomQuickWords(@Query("msg_type") msgType: String?): Call<ResponseBaseBean<QuickWordsResponseBean>>

    /**
     * This is the only endpoint here that returns an Observable, so the Retrofit instance needs an
     * RxJava call adapter for it. A null recordId omits the parameter.
     */
    @GET("/members/v1/intimacy_invitation/state")
    fun getIntimacyInvitationState(
        @Query("recordId") recordId: Int?
    ): Observable<ResponseBaseBean<Int>>

    /**
     * As a suspend function, it returns the decoded FishingInviteResponse with no envelope and
     * throws on a non-2xx status instead of returning an error object.
     */
    @SuspendApi
    @POST("/live/v1/jh_fishing/invite_room")
    suspend fun inviteFishingRoom(@Body body: FishingInviteRequest): FishingInviteResponse

    /**
     * Both query values are non-null, so seq_id and is_first are always sent. Because the path has
     * no leading slash, it is resolved under the base URL's path.
     */
    @GET("chats/v1/pull_msg")
    fun pullMessages(@Query("seq_id") seqId: String, @Query("is_first") is_first: Int): Call<ResponseBaseBean<SyncMsgBean>>

    /**
     * A null id is dropped, leaving only read_type in the form body. The ReadMsgBean inside the
     * envelope is nullable, so callers must handle an empty data payload.
     */
    @FormUrlEncoded
    @POST("chats/v1/read")
    fun readMsg(
        @Field("id") id: String?,
        @Field("read_type") read_type: Int
    ): Call<ResponseBaseBean<ReadMsgBean?>>

    @FormUrlEncoded
    @POST("chats/v1/request_by_target")
    fun requestByTarget(@Field("target_id") targetId: String?): Call<ResponseBaseBean<Any>>

    /**
     * The parameter is named id in Kotlin but is sent under the form key msg_id.
     */
    @FormUrlEncoded
    @POST("chats/v1/recall_msg")
    fun recallMsg(@Field("msg_id") id: String?): Call<ResponseBaseBean<Any>>

    /**
     * Passing null for remarkNickname drops that field from the form rather than sending an empty
     * string.
     */
    @FormUrlEncoded
    @POST("/chats/v1/remark_nickname")
    fun setRemarkNickname(
        @Field("target_id") targetId: String?,
        @Field("remark_nickname") remarkNickname: String?
    ): Call<ResponseBaseBean<Any>>

    /**
     * Kotlin default arguments only help Kotlin callers. Retrofit still binds every parameter and
     * leaves any null part out of the multipart body. The reply is a bare MsgBean rather than a
     * ResponseBaseBean envelope. The msg_id, msg_ope and msg_url parts are bound to parameters
     * named supplementId, supplementOpe and supplementUrl, so the wire names differ from the
     * Kotlin names.
     */
    @Multipart
    @POST("chats/v1/send_msg")
    fun sendMsg(
        @Part("target_id") targetId: RequestBody,
        @Part("msg_type") metaType: RequestBody,
        @Part content: MultipartBody.Part?,
        @Part("audio_duration") duration: RequestBody? = null,
        @Part("chat_type") chatType: RequestBody,
        @Part("nickname") nickname: RequestBody,
        @Part("avatar_url") avatarUrl: RequestBody,
        @Part("risk_type") riskType: RequestBody? = null,
        @Part("quick_word_id") quickWordId: RequestBody? = null,
        @Part("ai_smart_reply_msg_id") msgId: RequestBody? = null,
        @Part("ai_smart_reply_edit") editDegree: RequestBody? = null,
        @Part("ai_smart_reply_charactor") character: RequestBody? = null,
        @Part("msg_id") supplementId: RequestBody? = null,
        @Part("msg_ope") supplementOpe: RequestBody? = null,
        @Part("msg_url") supplementUrl: RequestBody? = null
    ): Call<MsgBean>

    @GET("/member-asset/v1/square_chat/gifts")
    fun getSquareGifts(): Call<ResponseBaseBean<RecomGiftsWrapper>>

    /**
     * targetId is non-null, so the target_id query is always present.
     */
    @GET("/member-asset/v1/square_chat/gift_pop_check")
    fun checkSquareGiftPop(@Query("target_id") targetId: String): Call<ResponseBaseBean<ShowGiftDialogBean>>

    @GET("/chats/v1/ai_inspiration/get_setting")
    fun getAiChatSetting(): Call<ResponseBaseBean<AiChatSettingBean>>

    /**
     * Takes the same AiChatSettingBean type that getAiChatSetting returns, so a fetched setting
     * can be edited and sent back as the body.
     */
    @POST("/chats/v1/ai_inspiration/setting")
    fun setAiChatSetting(@Body setting: AiChatSettingBean): Call<ResponseBaseBean<Any>>

    @GET("/members/v1/push/cp/back")
    fun pushCpBack(@Query("target_id") targetId: String): Call<ResponseBaseBean<Any>>

    @GET("members/v1/relation/new_user_cp_gift_popup")
    fun getNewUserCpGiftPopup(): Call<ResponseBaseBean<CpGiftPopupInfoResult>>

    /**
     * Paging is driven by the caller: page and page_size are sent exactly as given.
     */
    @GET("v1/room_intimate/pull_room_msgs")
    fun pullRoomMessages(
        @Query("room_id") roomId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): Call<ResponseBaseBean<FamilyRoomChatHistoryWrapper>>

    /**
     * The Boolean is written into the query through its string form, true or false.
     */
    @GET("members/v1/relations")
    fun getRelation(
        @Query("member_id") targetId: String?,
        @Query("from_chat_page") fromChatPage: Boolean
    ): Call<ResponseBaseBean<MemberRelation>>

    @GET("/v1/anchor/public_promote")
    fun getPublicPromote(@Query("scene") scene: String?): Call<ResponseBaseBean<WarningTipsBean>>

    /**
     * Both form fields are nullable, and a null action or member_id is omitted from the body.
     */
    @FormUrlEncoded
    @POST("members/v1/relations/block")
    fun blockRelation(
        @Field("action") action: String?,
        @Field("member_id") targetId: String?
    ): Call<ResponseBaseBean<Any>>

    @POST("/members/v1/relations/follow")
    fun followTarget(@Body targetBody: FollowTargetBody): Call<ResponseBaseBean<Int>>

    /**
     * Like the other suspend methods, it returns the bean directly and reports HTTP failures by
     * throwing, so it must run in a coroutine that handles exceptions.
     */
    @SuspendApi
    @GET("/v1/mentor/get_student_tasks")
    suspend fun getStudentTasks(@Query("target_id") targetId: String): ShituTaskDetailBean

    @SuspendApi
    @GET("/v1/mentor/get_growth_task_card")
    suspend fun getGrowthTaskCard(@Query("target_id") targetId: String): JhGrowthTaskCardResult

    @SuspendApi
    @GET("/members/v1/relation_space/today_task")
    suspend fun getRelationSpaceTodayTask(@Query("target_id") targetId: String): RelationSpaceTodayTaskBean

    /**
     * Retrofit expands the list into one list=value pair per element, so an empty list sends no
     * list parameter at all.
     */
    @GET("members/v1/siminfo")
    fun getSimInfo(
        @Query("ext") ext: String,
        @Query("list") list: List<String>,
        @Query("scene") scene: String
    ): Call<ResponseBaseBean<List<MemberStateExtModel>>>

    /**
     * The query key is camel-case targetId, unlike the target_id used elsewhere. The reply is a
     * bare ReportCenterEntity with no envelope.
     */
    @GET("members/v1/reports/categories")
    fun getReportCategories(@Query("targetId") targetId: String): Call<ReportCenterEntity>

    /**
     * Every report field travels as a report[...] URL query parameter, and only the images go into
     * the multipart body, one part per element. Null strings are dropped from the query, while
     * micId, money, bigAccountId, isBlock and report_type are always sent. An empty images list
     * leaves the multipart body with no parts, which OkHttp rejects when the request is built.
     */
    @Multipart
    @POST("members/v1/reports/member")
    fun reportMemberInRoom(
        @Query("target_id") targetId: String?, @Query(
            "mic_type"
        ) micType: String?, @Query("mic_id") micId: String, @Query(
            "report[reason]"
        ) reason: String?, @Query("report[report_type]") report_type: Int, @Query(
            "report[report_money]"
        ) money: String, @Query("report[report_category]") report_category: String?, @Query(
            "report[report_sub_category]"
        ) report_sub_category: String?, @Query("report[big_account_id]") bigAccountId: String, @Query(
            "report[is_block]"
        ) isBlock: String, @Query("report[report_source]") reportSource: String?, @Query(
            "report[report_source_id]"
        ) report_source_id: String?, @Part images: ArrayList<MultipartBody.Part>
    ): Call<ApiResult>

    /**
     * Carries the same report fields as reportMemberInRoom but without the mic parameters. Every
     * argument is non-null, so every key is always sent. The path has no leading slash, and the
     * ApiResult comes nested inside the envelope.
     */
    @Multipart
    @POST("v1/reports/member")
    fun reportMember(
        @Query("target_id") targetId: String, @Query(
            "report[reason]"
        ) reason: String, @Query("report[report_type]") report_type: String, @Query(
            "report[report_money]"
        ) money: String, @Query("report[report_category]") report_category: String, @Query(
            "report[report_sub_category]"
        ) report_sub_category: String, @Query("report[big_account_id]") bigAccountId: String, @Query(
            "report[is_block]"
        ) isBlock: String, @Query("report[report_source]") reportSource: String, @Query(
            "report[report_source_id]"
        ) report_source_id: String, @Part images: ArrayList<MultipartBody.Part>
    ): Call<ResponseBaseBean<ApiResult>>

    @GET("/member-asset/v1/couple_achieve/check")
    fun checkCoupleAchieve(): Call<ResponseBaseBean<MemberCpExpressLoveBean>>

    /**
     * A single Int is sent under the array-style key achieve_ids[], so each call claims exactly
     * one achievement id.
     */
    @FormUrlEncoded
    @POST("/member-asset/v1/couple_achieve/achieve_reward")
    fun receiveAchieveReward(@Field("achieve_ids[]") idNum: Int): Call<ResponseBaseBean<Any>>

    @FormUrlEncoded
    @POST(" /chats/v1/set_top")
    fun setTop(@Field("rank") rank: Int, @Field("target") target: String): Call<ResponseBaseBean<Any>>

    /**
     * Both query values are non-null, so target_id and order_id are always sent together.
     */
    @GET("/v1/match/pop_boss_rob")
    fun popBossRob(
        @Query("target_id") targetId: String,
        @Query("order_id") orderId: String
    ): Call<ResponseBaseBean<GrabBossChatBean>>

    @POST("/v1/room_intimate/invite_join")
    fun inviteJoinRoom(@Body body: InviteJoinRoomBody): Call<ResponseBaseBean<Any>>

    @SuspendApi
    @GET("chats/v1/hintcard")
    suspend fun getHintCard(@Query("target_id") targetId: String): HintCardApiResult

    /**
     * A null targetId omits target_id from the query.
     */
    @GET("/v1/room_intimate/target_in_room")
    fun getTargetInRoom(@Query("target_id") targetId: String?): Call<ResponseBaseBean<InRoomState>>

    /**
     * The request bean becomes the body through the configured converter, and the reply is a bare
     * ApiResult rather than an envelope.
     */
    @POST("chats/v1/delete")
    fun deleteConversation(@Body body: ConversationDeleteRequestBean): Call<ApiResult>

    /**
     * Only packageGiftId is nullable. When it is null, package_item_id is left out of the form;
     * every other field is always posted.
     */
    @FormUrlEncoded
    @POST("/member-asset/v1/send_gifts")
    fun sendGift(
        @Field("gift_id")
        giftId: Int,
        @Field("package_item_id")
        packageGiftId: Int?,
        @Field("gift_count")
        count: Int,
        @Field("target_source")
        targetSource: String,
        @Field("scene_type")
        sceneType: String,
        @Field("scene_id")
        sceneId: String,
        @Field("category")
        category: String,
        @Field("target_id")
        targetId: String,
        @Field("sku_type")
        skuType: String,
        @Field("uuid")
        uuid: String,
    ): Call<ResponseBaseBean<GiftSend>>

    @FormUrlEncoded
    @POST("/member-asset/v1/couple_achieve/miss_cp")
    fun missCp(@Field("target_id") targetId: String): Call<ResponseBaseBean<Any>>

    /**
     * Sends id_num, whereas missCp identifies its target with target_id.
     */
    @FormUrlEncoded
    @POST("/member-asset/v1/couple_achieve/miss_u")
    fun missU(@Field("id_num") idNum: Int): Call<ResponseBaseBean<Any>>

    /**
     * The target and the Int chat source are both required query values. The reply's
     * CreateConversationBean arrives inside the envelope.
     */
    @GET("/chats/v1/meet_to_chat")
    fun meetToChat(
        @Query("target_id")
        targetId: String,
        @Query("chat_source")
        chatSource: Int,
    ): Call<ResponseBaseBean<CreateConversationBean>>

    /**
     * Retrofit ignores annotation order. The PUT carries a form body, and null fields are dropped
     * from it.
     */
    @PUT("/member-asset/v1/groups/join")
    @FormUrlEncoded
    fun joinGroup(
        @Field("target_id")
        targetId: String?,
        @Field("msg_id")
        msgId: String?,
    ): Call<ResponseBaseBean<Any>>

    @PUT("/member-asset/v1/groups/invite")
    @FormUrlEncoded
    fun inviteToGroup(
        @Field("target_id")
        targetId: String?,
        @Field("msg_id")
        msgId: String?,
    ): Call<ResponseBaseBean<Any>>

    /**
     * Adds event_type to the target_id and msg_id pair that joinGroup and inviteToGroup send.
     */
    @PUT("/member-asset/v1/groups/refuse")
    @FormUrlEncoded
    fun refuseGroup(
        @Field("target_id")
        targetId: String?,
        @Field("msg_id")
        msgId: String?,
        @Field("event_type")
        eventType: String?,
    ): Call<ResponseBaseBean<Any>>

    /**
     * A null roomId or uniqueId is omitted, but type and msg_id are always sent. The envelope
     * wraps an ApiResult here, whereas quitFamilyAnswer gets a FamilyActionDataBean.
     */
    @FormUrlEncoded
    @POST("/live/v1/family/answer_join")
    fun joinFamilyAnswer(
        @Field("room_id")
        roomId: Int?,
        @Field("unique_id")
        uniqueId: Int?,
        @Field("type")
        type: Int,
        @Field("msg_id")
        msgId: String,

        ): Call<ResponseBaseBean<ApiResult>>

    /**
     * Here msgId is nullable, so msg_id can be missing from the form, unlike in joinFamilyAnswer.
     */
    @FormUrlEncoded
    @POST("/live/v1/family/answer_quit")
    fun quitFamilyAnswer(
        @Field("room_id")
        roomId: Int?,
        @Field("unique_id")
        uniqueId: Int?,
        @Field("type")
        type: Int,
        @Field("msg_id")
        msgId: String?,
    ): Call<ResponseBaseBean<FamilyActionDataBean>>

    @GET("/chats/v1/porch")
    fun getPorchConversations(): Call<ResponseBaseBean<ExtConversationList>>

    /**
     * The LiveInfoBean inside the envelope is nullable, so a successful reply may carry no room.
     */
    @GET("/v1/garden/rec_room")
    fun getRecRoom(@Query("from") from: String): Call<ResponseBaseBean<LiveInfoBean?>>

    @GET("/chats/v1/ab_config")
    fun getMsgAbConfig(
        @Query("target_id") targetId: String,
        @Query("conversation_id") conversationId: String
    ): Call<ResponseBaseBean<MsgAbConfigBean>>

    @GET("members/v1/info")
    fun getMemberInfo(@Query("member_id") targetId: String): Call<ResponseBaseBean<Member>>

    /**
     * Both values go in the URL query rather than in a form body. A null noDisturb leaves that
     * parameter out.
     */
    @POST("/chats/v1/no_disturb")
    fun setNoDisturb(
        @Query("target_id") targetId: String?,
        @Query("no_disturb") noDisturb: Int?
    ): Call<ResponseBaseBean<Any>>

    /**
     * The module query is fixed inside the path string, and Retrofit keeps static query parameters
     * written there.
     */
    @GET("moment/v1/msg/delaypush?module=desktop-invitation")
    fun getDelayPushMessage(): Call<ResponseBaseBean<Any>>

    /**
     * The Kotlin name is conversationId, but the value is sent under the query key chat_id.
     */
    @GET("chats/v1/chat_info")
    fun getConversationDetail(@Query("chat_id") conversationId: String): Call<ResponseBaseBean<ConversationDetail>>

}
