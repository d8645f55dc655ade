/*
 * Declares the Retrofit GET endpoints for the mentor feature. Each method returns an unexecuted
 * Call that wraps a ResponseBaseBean, so callers choose when to run it, synchronously or by
 * enqueuing it.
 */
package app.mentor.api

import com.cydanix.core.common.data.member.MemberMentorStatus
import com.cydanix.core.common.data.member.ShituTabInfo
import com.cydanix.core.common.data.member.ShituTaskDetailBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

// ========== 师徒功能网络请求 ==========

interface MentorApi {
    @GET("/v1/mentor/get_relation_list")
    fun getRelationList(): Call<ResponseBaseBean<ShituTabInfo>>

    @GET("/v1/mentor/get_student_tasks")
    fun getStudentTasks(
        @Query("teacher_id") teacherId: String,
        @Query("student_id") studentId: String
    ): Call<ResponseBaseBean<ShituTaskDetailBean>>

    @GET("/v1/mentor/get_half_mentor_status")
    fun getHalfMentorStatus(@Query("target_id") targetId: String): Call<ResponseBaseBean<MemberMentorStatus>>
}
