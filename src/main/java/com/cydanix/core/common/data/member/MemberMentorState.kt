/*
 * Three flags about a member's mentor-circle standing; each starts false until set.
 */
package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/**
 * 修行圈状态
 */
class MemberMentorState :BaseBean(){
    var is_student:Boolean=false//用户是否是别人的学生
    var have_teacher:Boolean=false//用户是否有师父
    var is_mark_family:Boolean=false//用户是否有被标记家长

}
