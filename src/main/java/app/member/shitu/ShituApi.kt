/*
 * Declares the suspend Retrofit endpoints behind the Shitu screens. They cover student tasks, Jh
 * bind equity and eligibility, relation tab info, mentor and application lists, invites,
 * applications, apply status and chat lookup. Callers obtain an implementation through create,
 * which asks HttpClientManager for one bound to a client type, FULL unless another is passed. Each
 * method is suspend, carries @SuspendApi and returns a nullable type. Calls with no typed result
 * return Any?.
 */
package app.member.shitu

import com.cydanix.core.common.data.member.ShituTabInfo
import com.cydanix.core.common.data.member.ShituTaskDetailBean
import com.cydanix.member.shitu.bean.MentorInviteEquityBean
import com.cydanix.member.shitu.bean.ShituApplyListWrapper
import com.cydanix.member.shitu.bean.ShituApplyStatus
import com.cydanix.member.shitu.bean.ShituChatId
import com.cydanix.member.shitu.bean.ShituOpeListWrapper

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import api.SuspendApi

import app.auth.HttpClientManager
import app.auth.HttpClientManager.ClientType

/**
 * Shitu relationship API interface.
 */
interface ShituApi {

    /**
     * Factory for creating ShituApi instances.
     */
    companion object {

        /**
         * Create ShituApi instance.
         *
         * @param type Client type.
         * @return ShituApi instance.
         */
        fun create(type: ClientType = ClientType.FULL): ShituApi =
            HttpClientManager.getApi(type, ShituApi::class.java)
    }

    @SuspendApi
    @GET("/v1/mentor/get_student_tasks")
    suspend fun getStudentTasks(
        @Query("target_id") targetId: String?
    ): ShituTaskDetailBean?

    @SuspendApi
    @GET("/v1/mentor/get_jh_bind_equity")
    suspend fun getJhBindEquity(
        @Query("teacher_id") teacherId: String?,
        @Query("student_id") studentId: String?
    ): MentorInviteEquityBean?

    @SuspendApi
    @GET("/v1/mentor/get_relation_list")
    suspend fun getShituTabInfo(
        @Query("graduation") graduation: Int = 0
    ): ShituTabInfo?

    @SuspendApi
    @GET("/v1/mentor/get_mentor_list")
    suspend fun getMentorList(
        @Query("page") page: Int
    ): ShituOpeListWrapper?

    @SuspendApi
    @FormUrlEncoded
    @POST("/v1/mentor/invite")
    suspend fun inviteStudent(
        @Field("target_id") student_id: String?
    ): Any?

    @SuspendApi
    @FormUrlEncoded
    @POST("/v1/mentor/handle_application")
    suspend fun handleApplication(
        @Field("id") id: Int?,
        @Field("status") status: Int?
    ): Any?

    @SuspendApi
    @GET("chats/v1/chat_info")
    suspend fun getChatInfo(
        @Query("target_id") memberId: String,
        @Query("chat_type") chat_type: String
    ): ShituChatId?

    @SuspendApi
    @GET("/v1/mentor/get_jh_apply_eligibility")
    suspend fun getJhApplyEligibility(): Any?

    @SuspendApi
    @FormUrlEncoded
    @POST("/v1/mentor/apply")
    suspend fun applyMentor(
        @Field("target_id") teacher_id: String?
    ): Any?

    @SuspendApi
    @GET("/v1/mentor/get_apply_status")
    suspend fun getApplyStatus(
        @Query("apply_id") applyId: Int?
    ): ShituApplyStatus?

    @SuspendApi
    @GET("/v1/mentor/get_apply_list")
    suspend fun getApplyList(
        @Query("scence_ty") scence_ty: Int,
        @Query("page") page: Int
    ): ShituApplyListWrapper?
}
