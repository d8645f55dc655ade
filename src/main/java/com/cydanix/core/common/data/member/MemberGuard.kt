/*
 * Guard-detail bean that Member holds in member_guardian; every field is nullable and starts null,
 * so readers must handle absent values.
 */
package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

class MemberGuard : BaseBean() {

    /**
     * 自增id
     */
    var id: String? = null

    /**
     * 守护者id
     */
    var member_id: Int? = null

    /**
     * 头像
     */
    var avatar: String? = null

    /**
     * 昵称
     */
    var nickname: String? = null

    /**
     * 分发守护者组件个数
     */
    var distinct_count: Int? = null
}
