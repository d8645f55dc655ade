/*
 * Declares Retrofit endpoints for member relations: following, blocking, friend applications and
 * unbinding, intimacy relation cancellation, chat lookups and greetings, family invites, profiles,
 * gifts and titles. Each method only builds a Call, and the caller must execute or enqueue it.
 * Response bodies come in different forms: some arrive inside ResponseBaseBean or ResponseWrapper,
 * and others are the bean itself, so callers must unwrap each one according to its declared type.
 */
package app.member.api

import com.cydanix.core.common.data.bosom.AllRelationWrapper
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.cydanix.core.common.data.member.MemberProfileBean
import com.cydanix.core.common.data.member.MemberRelation
import com.cydanix.core.common.data.member.MemberTitleData
import com.cydanix.member.info.bean.ApplyFriendResult
import com.cydanix.member.info.bean.ChatId
import com.cydanix.member.info.bean.FriendDissolvePopupResult
import com.cydanix.member.info.bean.RelationCancelBean
import com.cydanix.member.info.bean.RemoveCpLimitResult
import com.cydanix.member.info.bean.RemoveRelationResult
import com.daltavia.base.network.legacy.bean.ResponseWrapper
import com.daltavia.core.common.api.ResponseBaseBean

import retrofit2.Call

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import okhttp3.RequestBody

interface MemberRelationApi {

	/**
	 * Takes a prebuilt RequestBody, so the caller chooses both the content and its media type.
	 * Paths that start with a slash resolve from the host root; paths without one are appended to
	 * the base URL path.
	 */
	@POST("/members/v1/relations/follow")
	fun followMember(@Body requestBody: RequestBody): Call<Int>

	@FormUrlEncoded
	@POST("members/v1/relations/block")
	fun blockMember(
		@Field("action") action: String,
		@Field("member_id") targetId: String?
	): Call<Any>

	/**
	 * Both fields are nullable, and each one is dropped from the form when it is null.
	 */
	@FormUrlEncoded
	@POST("/live/v1/family/invite_join")
	fun inviteFamilyJoin(
		@Field("room_id") roomId: String?,
		@Field("target") target: String?,
	): Call<com.daltavia.core.common.api.ResponseBaseBean<Any>>

	@GET("/members/v1/members/chat_relation")
	fun getChatRelation(
		@Query("target_id") targetId: String
	): Call<ResponseBaseBean<MemberPlaymateRelation>>

	@GET("members/v1/friends/unbind")
	fun unbindFriend(@Query("target_id") targetId: String?): Call<Any>

	/**
	 * Unlike getChatRelation and getMemberProfile, this response maps straight to Member with no
	 * ResponseBaseBean wrapper.
	 */
	@GET("members/v1/info")
	fun getMemberInfo(@Query("member_id") memberId: String, @Query("refer_page") referPage: String): Call<Member>

	/**
	 * action is a nullable Int, and when it is null it is left out of the form body.
	 */
	@FormUrlEncoded
	@POST("members/v1/friends/apply_friend")
	fun applyFriend(
		@Field("target_id") targetId: String?,
		@Field("action") action: Int?
	): Call<ApplyFriendResult>

	/**
	 * The inner Gift is nullable, so callers must handle a successful response that carries no
	 * gift.
	 */
	@GET("member-asset/v1/gift_info")
	fun getGiftInfo(@Query("gift_id") gift_id: Int?): Call<com.daltavia.core.common.api.ResponseBaseBean<Gift?>>

	@GET("/moment/v1/recommend/chat")
	fun getChatRecommend(@Query("target_id") targetId: String): Call<ResponseBaseBean<ChatId>>

	@FormUrlEncoded
	@POST("chats/v1/say_hi")
	fun sayHi(
		@Field("target_id") memberId: String,
		@Field("source") source: String
	): Call<ChatId>

	@GET("chats/v1/chat_info")
	fun getChatInfo(
		@Query("target_id") memberId: String,
		@Query("chat_type") chat_type: String
	): Call<ChatId>

	/**
	 * All four query values are non-null, so every request sends is_need_state, room_id, one_id
	 * and other_id.
	 */
	@GET("members/v1/members/relation_all")
	fun getAllRelations(
		@Query("is_need_state") is_need_state: Int,
		@Query("room_id") room_id: Int,
		@Query("one_id") one_id: String,
		@Query("other_id") other_id: String
	): Call<com.daltavia.core.common.api.ResponseBaseBean<AllRelationWrapper>>

	/**
	 * 获取用户详情
	 */
	@GET("/members/v1/profile")
	fun getMemberProfile(@Query("target_id") targetId: String?): Call<ResponseBaseBean<MemberProfileBean>>

	/**
	 * The body type is nullable, so a successful call may still give no MemberRelation.
	 */
	@GET("members/v1/relations")
	fun getMemberRelations(@Query("member_id") targetId: String): Call<MemberRelation?>

	/**
	 * Sends the RelationCancelBean through the Retrofit converter as the request body, not as form
	 * fields.
	 */
	@POST("/members/v1/intimacy_relation/cancel")
	fun cancelIntimacyRelation(@Body requestBody: RelationCancelBean): Call<RemoveRelationResult>

	/**
	 * Same endpoint as sayHi, but returned as an Call with a ResponseWrapper body instead of a
	 * raw Call.
	 */
	@FormUrlEncoded
	@POST("chats/v1/say_hi")
	fun sayHiResponse(
		@Field("target_id") memberId: String,
		@Field("source") source: String
	): Call<ResponseWrapper<ChatId>>

	/**
	 * 获取解除cp限制
	 */
	@GET("/members/v1/intimacy_relation/cancel_limit")
	fun getCancelLimit(@Query("target_id") targetId: String): Call<ResponseBaseBean<RemoveCpLimitResult>>

	/**
	 * 获取CP解绑的弹窗
	 */
	@GET("/members/v1/intimacy_relation/friend_dissolve_popup")
	fun getFriendDissolvePopup(@Query("targetId") targetId: String): Call<FriendDissolvePopupResult>

	@GET("member-asset/v1/title_list")
	fun getTitleList(): Call<MemberTitleData>
}
