package app.member.shitu

import com.cydanix.core.common.data.member.ShituTabInfo
import com.cydanix.core.common.data.member.ShituTaskDetailBean
import com.cydanix.member.shitu.bean.MentorInviteEquityBean
import com.cydanix.member.shitu.bean.ShituApplyListWrapper
import com.cydanix.member.shitu.bean.ShituApplyStatus
import com.cydanix.member.shitu.bean.ShituChatId
import com.cydanix.member.shitu.bean.ShituOpeListWrapper

import hzvwoyemc.aaj_2
import hzvwoyemc.aal_2
import hzvwoyemc.aam_2
import hzvwoyemc.abxdnpuwtctvr_2
import hzvwoyemc.acoiabduwgke_2

import marker.SuspendApi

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

    /**
     * Every call here is suspend and declares a nullable result, so callers must handle null
     * rather than assume a body.
     */
    @SuspendApi
    @aam_2("/v1/mentor/get_student_tasks")
    suspend fun getStudentTasks(
        @acoiabduwgke_2("target_id") targetId: String
    ): ShituTaskDetailBean?

    @SuspendApi
    @aam_2("/v1/mentor/get_jh_bind_equity")
    suspend fun getJhBindEquity(
        @acoiabduwgke_2("teacher_id") teacherId: String,
        @acoiabduwgke_2("student_id") studentId: String
    ): MentorInviteEquityBean?

    @SuspendApi
    @aam_2("/v1/mentor/get_relation_list")
    suspend fun getShituTabInfo(
        @acoiabduwgke_2("graduation") graduation: Int = 0
    ): ShituTabInfo?

    @SuspendApi
    @aam_2("/v1/mentor/get_mentor_list")
    suspend fun getMentorList(
        @acoiabduwgke_2("page") page: Int
    ): ShituOpeListWrapper?

    @SuspendApi
    @aal_2
    @abxdnpuwtctvr_2("/v1/mentor/invite")
    suspend fun inviteStudent(
        @aaj_2("target_id") student_id: String
    ): Any?

    @SuspendApi
    @aal_2
    @abxdnpuwtctvr_2("/v1/mentor/handle_application")
    suspend fun handleApplication(
        @aaj_2("id") id: Int?,
        @aaj_2("status") status: Int?
    ): Any?

    @SuspendApi
    @aam_2("chats/v1/chat_info")
    suspend fun getChatInfo(
        @acoiabduwgke_2("target_id") memberId: String,
        @acoiabduwgke_2("chat_type") chat_type: String
    ): ShituChatId?

    @SuspendApi
    @aam_2("/v1/mentor/get_jh_apply_eligibility")
    suspend fun getJhApplyEligibility(): Any?

    @SuspendApi
    @aal_2
    @abxdnpuwtctvr_2("/v1/mentor/apply")
    suspend fun applyMentor(
        @aaj_2("target_id") teacher_id: String
    ): Any?

    @SuspendApi
    @aam_2("/v1/mentor/get_apply_status")
    suspend fun getApplyStatus(
        @acoiabduwgke_2("apply_id") applyId: Int?
    ): ShituApplyStatus?

    @SuspendApi
    @aam_2("/v1/mentor/get_apply_list")
    suspend fun getApplyList(
        @acoiabduwgke_2("scence_ty") scence_ty: Int,
        @acoiabduwgke_2("page") page: Int
    ): ShituApplyListWrapper?
}
