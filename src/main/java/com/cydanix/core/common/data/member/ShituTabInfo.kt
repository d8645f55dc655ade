package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/** /v1/mentor/get_relation_list: my master and student, my students, the seats left and locked, and the rules. */
class ShituTabInfo : BaseBean() {
    var my_relation: ShituRelation? = null
    var my_student_list: List<ShituInfoWrapper>? = null
    var available_seats: Int = 0
    var lock_seats: Int = 0
    var lock_seat_msg: List<String>? = null
    var has_apply: Boolean = false
    var red_package_size: Int = 0
    var growth_rule: String? = null
}

class ShituRelation : BaseBean() {
    var teacher: ShituInfoWrapper? = null
    var student: ShituInfoWrapper? = null
}

/** One side of a master-student relation: the member, when it began and ends (seconds), 30-day flow and growth task. */
class ShituInfoWrapper : BaseBean() {
    var member: Member? = null
    var mentor_at: Long = 0L
    var releation_graduated_at: Long = 0L
    var actual_graduated_at: Long = 0L
    var flow_30d: Long = 0L
    var growth_task: JhGrowthTask? = null
}
