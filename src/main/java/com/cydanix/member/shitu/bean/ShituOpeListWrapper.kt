/*
 * Carries a page of apply records under the field names is_more and list.
 */
package com.cydanix.member.shitu.bean

import com.daltavia.core.common.bean.BaseBean

class ShituOpeListWrapper : BaseBean() {
    var is_more: Boolean = false
    var list: List<ShituOpeListBean>? = null
}
