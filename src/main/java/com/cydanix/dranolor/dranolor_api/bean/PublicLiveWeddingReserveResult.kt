/*
 * Carries a single book_status Int, which defaults to 0 when it is not set.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/** 婚礼预约接口返回结构 */
class PublicLiveWeddingReserveResult : BaseBean() {
    var book_status: Int = 0
}
