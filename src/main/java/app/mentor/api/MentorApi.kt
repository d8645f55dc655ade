package app.mentor.api

import com.cydanix.core.common.data.member.MemberMentorStatus
import com.cydanix.core.common.data.member.ShituTabInfo
import com.cydanix.core.common.data.member.ShituTaskDetailBean
import com.daltavia.core.common.api.ResponseBaseBean
import hzflvzls.aacurnyljqslusg_2
import hzvwoyemc.aam_2
import hzvwoyemc.acoiabduwgke_2

// ========== 师徒功能网络请求 ==========

interface MentorApi {
    /**
     * Takes no arguments, unlike the two lookups below.
     */
    @aam_2("/v1/mentor/get_relation_list")
    fun getRelationList(): aacurnyljqslusg_2<ResponseBaseBean<ShituTabInfo>>

    /**
     * Sends both the teacher and the student id, so tasks are fetched for one pair.
     */
    @aam_2("/v1/mentor/get_student_tasks")
    fun getStudentTasks(
        @acoiabduwgke_2("teacher_id") teacherId: String,
        @acoiabduwgke_2("student_id") studentId: String
    ): aacurnyljqslusg_2<ResponseBaseBean<ShituTaskDetailBean>>

    /**
     * Looks up by a single target id only.
     */
    @aam_2("/v1/mentor/get_half_mentor_status")
    fun getHalfMentorStatus(@acoiabduwgke_2("target_id") targetId: String): aacurnyljqslusg_2<ResponseBaseBean<MemberMentorStatus>>
}
