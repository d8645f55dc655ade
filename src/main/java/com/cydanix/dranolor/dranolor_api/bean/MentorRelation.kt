/*
 * Links a line_img string to a student_id, which defaults to zero.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

data class MentorRelation(var line_img: String? = null, var student_id: Int = 0) : BaseBean()
