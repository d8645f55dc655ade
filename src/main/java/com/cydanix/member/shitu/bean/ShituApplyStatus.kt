/*
 * Holds a single integer status, which reads zero until assigned.
 */
package com.cydanix.member.shitu.bean

import com.daltavia.core.common.bean.BaseBean

class ShituApplyStatus : BaseBean() {
    var status: Int = 0
}
