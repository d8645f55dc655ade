/*
 * Carries one page of apply records, with has_more telling whether another page follows.
 */
package com.cydanix.member.shitu.bean

import com.daltavia.core.common.bean.BaseBean

class ShituApplyListWrapper : BaseBean() {
    /**
     * 是否有下一页
     */
    var has_more: Boolean = false

    /**
     * 列表
     */
    var apply_list: List<ShituOpeListBean>? = null
}
