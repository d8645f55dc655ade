package com.daltavia.core.pay.bean

import com.daltavia.core.common.bean.BaseBean
import com.daltavia.core.pay.common.bean.OrderInfo

/** The order request sent to pays/v1/alipay_app and pays/v1/wechat_pay. */
class PayData : BaseBean(), OrderInfo {
    var product_id: String? = null
    var source: String? = null
}
