/*
 * Bean carrying one nullable gold count, defaulting to zero instead of null.
 */
package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

class MemberCpExpressLoveBean: BaseBean() {
    var gold_num: Int? = 0// 赠予cp玫瑰金数量
}
