/*
 * Declares the family feature's HTTP endpoints as a Retrofit service, with ids, pages and cost
 * types sent as query strings, form fields or a converted body, and each reply parsed into the
 * declared bean. The methods share no state and can be called in any order. Each Call does nothing
 * until the caller runs execute or enqueue, and a Call can run only once unless it is cloned.
 * Several paths are declared more than once with different fields or nullability, so the method
 * chosen decides what is actually sent.
 */
package family.api

import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.MemberMentorState
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyApplyResultBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCategoryMemberListBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCreateCondition
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyEditBody
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInviteListBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListItem
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListWrapper
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyPartyListWrapper
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyQuitInfoBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyShopResultBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilySquareListWrapper
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyTaskStatus
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyUpgradeConditionBean
import com.cydanix.dranolor.dranolor_api.family.bean.MemberListWrapper
import com.cydanix.dranolor.dranolor_api.family.bean.QuitFamilyCdTimeBean
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.FamilyActionDataBean
import com.daltavia.core.common.api.FamilyActionDataBean.ActionResult
import com.daltavia.core.common.api.ResponseBaseBean

import retrofit2.Call

import app.api.Suspendable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface. Paths start with "/", so Retrofit resolves them against the host root and
 * drops any path on the base URL. Every call except applyJoinAsync returns an Call wrapping
 * ResponseBaseBean.
 */
interface FamilyApi {

    // family requests and responses

    @GET("/live/v1/family/info_list")
    fun getInfoList(@Query("room_id") roomId: String): Call<ResponseBaseBean<FamilyInfoBean>>


    /**
     * Form-encoded POST: room_id and target go in the request body, not the URL, so room 12 and
     * user 34 give room_id=12&target=34.
     */
    @FormUrlEncoded
    @POST("/live/v1/family/invite_join")
    fun inviteJoin(
        @Field("room_id") roomId: String,
        @Field("target") target: String
    ): Call<ResponseBaseBean<Any>>

    /**
     * The MemberMentorState parsed here is the type that FamilyJoinCallback.showWelcomeDialog
     * accepts.
     */
    @GET("/v1/mentor/get_user_have_teacher")
    fun getMentorState(): Call<ResponseBaseBean<MemberMentorState>>


    /**
     * Same endpoint as applyJoinAsync. This variant returns an Call instead of suspending.
     */
    @FormUrlEncoded
    @POST("/live/v1/family/apply_join_new")
    fun applyJoinNew(
        @Field("room_id") roomId: String
    ): Call<ResponseBaseBean<FamilyApplyResultBean>>

    /**
     * This overload posts to the same path as the one-argument quitFamily below but also sends
     * target; Kotlin picks between them by argument count.
     */
    @FormUrlEncoded
    @POST("/live/v1/family/quit_family")
    fun quitFamily(
        @Field("room_id") roomId: String,
        @Field("target") target: String
    ): Call<ResponseBaseBean<ActionResult>>


    /**
     * With Any as the data type, no data payload is typed, so callers can rely only on
     * ResponseBaseBean's own fields without casting.
     */
    @FormUrlEncoded
    @POST("/live/v1/family/dismiss")
    fun dismissFamily(
        @Field("room_id") roomId: String
    ): Call<ResponseBaseBean<Any>>

    /**
     * Retrofit URL-encodes content as a form field, so free text, including spaces and non-ASCII
     * characters, can be sent as it is.
     */
    @FormUrlEncoded
    @POST("/live/v1/family/summon_members")
    fun summonMembers(
        @Field("room_id") roomId: String,
        @Field("content") content: String
    ): Call<ResponseBaseBean<Any>>

    /**
     * This path is under /member-asset instead of /live, and the field is named target_id here
     * while inviteJoin uses target.
     */
    @FormUrlEncoded
    @POST("/member-asset/v1/groups/invite")
    fun inviteToGroup(
        @Field("room_id") roomId: String,
        @Field("target_id") targetId: String
    ): Call<ResponseBaseBean<Any>>

    /**
     * getQuitFamilyInfo uses the same path; this variant takes a non-null roomId, so every request
     * carries room_id.
     */
    @GET("/live/v1/family/quit_info")
    fun getQuitInfo(
        @Query("room_id") roomId: String
    ): Call<ResponseBaseBean<FamilyQuitInfoBean>>

    /**
     * requestJoinFamily posts to the same path with an extra target field and an untyped result.
     */
    @FormUrlEncoded
    @POST("/live/v1/family/apply_join")
    fun applyJoin(
        @Field("room_id") roomId: String
    ): Call<ResponseBaseBean<FamilyApplyResultBean>>

    /**
     * Int fields are sent as decimal text, so gid 5 with cost_type 2 gives the body
     * gid=5&cost_type=2.
     */
    @FormUrlEncoded
    @POST("/member-asset/v1/goods_exchange")
    fun exchangeGoods(
        @Field("gid") gid: Int,
        @Field("cost_type") cost_type: Int
    ): Call<ResponseBaseBean<Any>>

    /**
     * The FamilyCategoryMemberListBean parsed here is the type that
     * FamilyMemberListCallback.onFetchMemberList receives.
     */
    @GET("/live/v1/family/classify_list")
    fun getCategoryMemberList(
        @Query("room_id") roomId: String
    ): Call<ResponseBaseBean<FamilyCategoryMemberListBean>>


    /**
     * Not form-encoded: the FamilyListItem becomes the whole request body through the converter
     * that Retrofit was built with, and the non-null type makes sure a body is always supplied.
     */
    @POST("/live/v1/family/create")
    fun createFamily(
        @Body body: FamilyListItem
    ): Call<ResponseBaseBean<ApiResult>>

    /**
     * This only reads conditions; the three upgrade methods below all post to
     * /live/v1/family/upgrade and differ only in which fields they send.
     */
    @GET("/live/v1/family/check_upgrade")
    fun checkUpgrade(
        @Query("room_id") roomId: String
    ): Call<ResponseBaseBean<FamilyUpgradeConditionBean>>

    @GET("/live/v1/rooms/league_admin_list")
    fun getLeagueAdminList(
        @Query("room_id") roomId: String
    ): Call<ResponseBaseBean<MemberListWrapper>>

    /**
     * shop_scene is passed into the query string as a free string and is URL-encoded by Retrofit.
     */
    @GET("/member-asset/v1/tt_mall")
    fun getMallShop(
        @Query("shop_scene") shop_scene: String
    ): Call<ResponseBaseBean<FamilyShopResultBean>>

    /**
     * Of the three methods that use the upgrade path, only this one adds cost_type to the form.
     */
    @FormUrlEncoded
    @POST("/live/v1/family/upgrade")
    fun upgradeFamilyWithCost(
        @Field("room_id") roomId: String,
        @Field("cost_type") cost_type: Int
    ): Call<ResponseBaseBean<Any>>

    /**
     * page is nullable, and a null value drops the parameter entirely, so getFriendList("7", null)
     * requests friend_list?room_id=7.
     */
    @GET("/live/v1/family/friend_list")
    fun getFriendList(
        @Query("room_id") roomId: String,
        @Query("page") page: Int?
    ): Call<ResponseBaseBean<FamilyInviteListBean>>

    /**
     * This method suspends instead of returning a Call, so it must run in a coroutine. Retrofit
     * throws HttpException on a non-2xx reply and rethrows transport failures. The body is parsed
     * straight into FamilyApplyResultBean with no ResponseBaseBean declared around it, unlike
     * applyJoinNew on the same path.
     */
    @Suspendable
    @FormUrlEncoded
    @POST("/live/v1/family/apply_join_new")
    suspend fun applyJoinAsync(
        @Field("room_id") roomId: String
    ): FamilyApplyResultBean

    /**
     * page is a non-null Int, so it is always sent; compare getFamilyRoomPage, where a null page
     * can be left out.
     */
    @GET("/live/v1/family/member_live_rooms")
    fun getMemberLiveRooms(
        @Query("room_id") roomId: String,
        @Query("page") page: Int
    ): Call<ResponseBaseBean<FamilyPartyListWrapper>>

    /**
     * It returns the same FamilyListWrapper type as getLeagueFamilyList and getFamilyList, and
     * only this one is paged.
     */
    @GET("/live/v1/family/home_list")
    fun getHomeList(
        @Query("page") page: Int
    ): Call<ResponseBaseBean<FamilyListWrapper>>


    /**
     * family_manage_role is left out of the form when it is null, while room_id, target and
     * group_uid are always sent. changeMemberRole on the same path does the reverse, with a
     * required role and nullable strings.
     */
    @FormUrlEncoded
    @POST("/live/v1/family/change_role")
    fun changeRole(
        @Field("room_id") roomId: String,
        @Field("target") target: String,
        @Field("family_manage_role") family_manage_role: Int?,
        @Field("group_uid") group_uid: String
    ): Call<ResponseBaseBean<Any>>

    /**
     * The search key is URL-encoded into the query, and the result shares FamilySquareListWrapper
     * with the hub lists.
     */
    @GET("/live/v1/family/seek_for")
    fun seekFor(
        @Query("key") key: String
    ): Call<ResponseBaseBean<FamilySquareListWrapper>>

    /**
     * The Kotlin parameter named type is sent under the query name n_type.
     */
    @GET("/live/v1/family/family_hub_list")
    fun getHubList(
        @Query("page") page: Int,
        @Query("n_type") type: Int
    ): Call<ResponseBaseBean<FamilySquareListWrapper>>

    /**
     * The FamilyCreateCondition parsed here is the type that FamilyCreateView.showCreateCondition
     * takes.
     */
    @GET("/live/v1/family/sketch")
    fun getCreateCondition(): Call<ResponseBaseBean<FamilyCreateCondition>>

    /**
     * This variant sends only a required room_id, while upgradeFamily's nullable room_id may be
     * omitted.
     */
    @FormUrlEncoded
    @POST("/live/v1/family/upgrade")
    fun upgradeFamilyDirect(
        @Field("room_id") roomId: String
    ): Call<ResponseBaseBean<Any>>

    @POST("/live/v1/family/join_random")
    fun joinRandom(): Call<ResponseBaseBean<Any>>

    /**
     * Both ids are required form fields, and no room_id is sent with this call.
     */
    @FormUrlEncoded
    @POST("/live/v1/family/league/swap_family")
    fun swapFamily(
        @Field("target_id") target_id: String,
        @Field("target_hall_id") target_hall_id: String
    ): Call<ResponseBaseBean<Any>>

    @GET("/live/v1/family/league/family_list")
    fun getLeagueFamilyList(): Call<ResponseBaseBean<FamilyListWrapper>>

    /**
     * It has the same path and result type as getMemberQuitFamilyTime; QuitFamilyCdTimeBean is
     * what FamilyQuitCallback.onGetQuitFamilyCd receives.
     */
    @GET("/live/v1/family/cd_time")
    fun getQuitCdTime(): Call<ResponseBaseBean<QuitFamilyCdTimeBean>>

    /**
     * The Kotlin name targetId is sent under the form name uid, and ope goes as decimal text.
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/league_admin_ope")
    fun leagueAdminOperate(
        @Field("room_id") roomId: String,
        @Field("uid") targetId: String,
        @Field("ope") ope: Int
    ): Call<ResponseBaseBean<Any>>

    @GET("/live/v1/rooms/family_user_info")
    fun getFamilyUserInfo(
        @Query("target_id") targetId: String
    ): Call<ResponseBaseBean<DranoLorMember>>

    /**
     * rewardFamilyTask works alongside this call, posting a task_id under the same
     * /member-asset/v1/family area.
     */
    @GET("/member-asset/v1/family/task_status")
    fun getTaskStatus(): Call<ResponseBaseBean<FamilyTaskStatus>>


    @POST("/live/v1/family/edit")
    fun editFamily(
        @Body body: FamilyEditBody?
    ): Call<ResponseBaseBean<Any>>

    /**
     * The reply for target_id is parsed as DranoLorRoom, the type that FamilyRoomListCallback's
     * methods carry.
     */
    @GET("/live/v1/family/member_family_info")
    fun getMemberFamilyInfo(
        @Query("target_id") targetId: String
    ): Call<ResponseBaseBean<DranoLorRoom>>

    /**
     * This works like getHubList with an added page_size; all three Ints are non-null, so every
     * request carries page, page_size and n_type.
     */
    @GET("/live/v1/family/cyrerex_family_hub_list")
    fun getCyrerexHubList(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("n_type") type: Int
    ): Call<ResponseBaseBean<FamilySquareListWrapper>>

    /**
     * type is the only nullable field and is dropped when null. answerJoinFamily posts to the same
     * path but sends target and reason instead of unique_id and msg_id.
     */
    @FormUrlEncoded
    @POST("/live/v1/family/answer_join")
    fun answerJoin(
        @Field("room_id") roomId: String,
        @Field("unique_id") unique_id: String,
        @Field("type") type: Int?,
        @Field("msg_id") msg_id: String
    ): Call<ResponseBaseBean<FamilyActionDataBean>>

    @GET("/live/v1/family/list")
    fun getFamilyList(): Call<ResponseBaseBean<FamilyListWrapper>>

    /**
     * A null roomId sends the GET with no query string at all. getInfoList reads the same bean
     * type from info_list with a required room_id.
     */
    @GET("/live/v1/family/info")
    fun getFamilyInfo(@Query("room_id") roomId: String?): Call<ResponseBaseBean<FamilyInfoBean>>

    /**
     * Either parameter is left out when null, so (null, 2) requests room_page?page=2.
     */
    @GET("/live/v1/family/room_page")
    fun getFamilyRoomPage(
        @Query("room_id") roomId: String?,
        @Query("page") page: Int?
    ): Call<ResponseBaseBean<FamilyPartyListWrapper>>

    @FormUrlEncoded
    @POST("/live/v1/family/upgrade")
    fun upgradeFamily(@Field("room_id") roomId: String?): Call<ResponseBaseBean<Any>>

    @FormUrlEncoded
    @POST("/member-asset/v1/family/task_reward")
    fun rewardFamilyTask(@Field("task_id") taskId: Int): Call<ResponseBaseBean<Any>>

    /**
     * Both fields are omitted when null, so a call with two nulls posts an empty form.
     */
    @FormUrlEncoded
    @POST("/live/v1/family/apply_join")
    fun requestJoinFamily(
        @Field("room_id") roomId: String?,
        @Field("target") target: String?
    ): Call<ResponseBaseBean<Any>>

    @FormUrlEncoded
    @POST("/live/v1/family/answer_join")
    fun answerJoinFamily(
        @Field("room_id") roomId: String?,
        @Field("target") target: String?,
        @Field("type") type: Int,
        @Field("reason") reason: String?
    ): Call<ResponseBaseBean<FamilyActionDataBean>>

    /**
     * family_manage_role is always sent here, while room_id, target and group_uid drop out of the
     * form when they are null.
     */
    @FormUrlEncoded
    @POST("/live/v1/family/change_role")
    fun changeMemberRole(
        @Field("room_id") roomId: String?,
        @Field("target") target: String?,
        @Field("family_manage_role") family_manage_role: Int,
        @Field("group_uid") group_uid: String?
    ): Call<ResponseBaseBean<Any>>

    @FormUrlEncoded
    @POST("/live/v1/family/member_status")
    fun getFamilyContributionRank(
        @Field("room_id") roomId: String?,
        @Field("target") target: String?,
        @Field("status") status: Int
    ): Call<ResponseBaseBean<Any>>

    @GET("/live/v1/family/quit_info")
    fun getQuitFamilyInfo(@Query("room_id") roomId: String?): Call<ResponseBaseBean<FamilyQuitInfoBean>>

    @GET("/live/v1/family/check_quit")
    fun getCheckQuitFamily(@Query("room_id") roomId: String?): Call<ResponseBaseBean<Any>>

    @GET("/live/v1/family/my_status")
    fun getMyFamilyStatus(): Call<ResponseBaseBean<Any>>

    @GET("/live/v1/family/summon_member")
    fun getSummonMember(@Query("room_id") roomId: String?): Call<ResponseBaseBean<Any>>

    @FormUrlEncoded
    @POST("/live/v1/family/join")
    fun joinFamily(
        @Field("target") target: String?,
        @Field("room_id") roomId: String?
    ): Call<ResponseBaseBean<Any>>

    @GET("/member-asset/v1/family/task_list")
    fun getFamilyTaskList(
        @Query("room_id") roomId: String?,
        @Query("cost_type") cost_type: Int
    ): Call<ResponseBaseBean<Any>>

    /**
     * It returns ActionResult, the same type as both quitFamily overloads, so their results share
     * one shape.
     */
    @FormUrlEncoded
    @POST("/live/v1/family/kick_out")
    fun removeMember(
        @Field("room_id") roomId: String?,
        @Field("target") target: String?
    ): Call<ResponseBaseBean<ActionResult>>

    /**
     * getFamilyAnnouncement reads the same path with GET. A null announcement is left out of the
     * form, so only room_id is posted.
     */
    @FormUrlEncoded
    @POST("/live/v1/family/announcement")
    fun updateFamilyAnnouncement(
        @Field("room_id") roomId: String?,
        @Field("announcement") announcement: String?
    ): Call<ResponseBaseBean<Any>>

    /**
     * A single argument selects this overload, which never sends target.
     */
    @FormUrlEncoded
    @POST("/live/v1/family/quit_family")
    fun quitFamily(@Field("room_id") roomId: String?): Call<ResponseBaseBean<ActionResult>>

    @GET("/live/v1/family/rank")
    fun getFamilyRank(@Query("room_id") roomId: String?): Call<ResponseBaseBean<Any>>

    @GET("/live/v1/family/announcement")
    fun getFamilyAnnouncement(@Query("room_id") roomId: String?): Call<ResponseBaseBean<Any>>

    @GET("/live/v1/family/member_contribution_rank")
    fun getMemberContributionRank(): Call<ResponseBaseBean<Any>>

    @GET("/live/v1/family/cd_time")
    fun getMemberQuitFamilyTime(): Call<ResponseBaseBean<QuitFamilyCdTimeBean>>

    @GET("/live/v1/family/apply_list")
    fun agreeJoinFamily(@Query("room_id") roomId: String?): Call<ResponseBaseBean<Any>>

    @GET("/live/v1/family/seek_for")
    fun deleteFamilyTeam(
        @Query("key") key: String?,
        @Query("word") word: String?
    ): Call<ResponseBaseBean<FamilySquareListWrapper>>

    @GET("/live/v1/family/room_list")
    fun getFamilyRoomList(@Query("room_id") roomId: String?): Call<ResponseBaseBean<Any>>

    /**
     * The id field is dropped when it is null, which leaves an empty form.
     */
    @FormUrlEncoded
    @POST("/live/v1/family/approve_apply")
    fun approveFamilyApply(@Field("id") id: String?): Call<ResponseBaseBean<Any>>
}
