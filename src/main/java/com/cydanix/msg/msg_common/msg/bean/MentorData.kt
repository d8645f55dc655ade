/*
 * Holds a student_id, zero by default, and a nullable line_img.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

class MentorData : BaseBean() {
    var student_id: Int = 0
    var line_img: String? = null
}
