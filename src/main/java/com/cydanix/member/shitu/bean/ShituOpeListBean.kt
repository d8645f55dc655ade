/*
 * Describes one apply record: its id, room and scene fields, status, creation time and the member
 * it concerns.
 */
package com.cydanix.member.shitu.bean

import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.bean.BaseBean

class ShituOpeListBean : BaseBean() {
    /**
     * 申请记录id
     */
    var id: Int? = null

    /**
     * Defaults to 0 rather than null, so an unset value reads the same as zero.
     */
    var in_room_id: Long = 0

    /**
     * 场景类型
     */
    var scence_ty: Int = 0

    /**
     * 申请状态
     */
    var status: Int = 0

    /**
     * 房间id
     */
    var room_id: Int = 0

    /**
     * Nullable unlike the other numeric fields, so an absent time stays distinct from zero.
     */
    var created_at: Long? = null

    /**
     * 成员信息
     */
    var member: Member? = null
}
