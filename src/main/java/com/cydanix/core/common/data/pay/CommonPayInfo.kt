package com.cydanix.core.common.data.pay

import com.daltavia.core.common.bean.BaseBean

/** An order an H5 page asks the app to pay: the product and the pay method keys it offers. */
class CommonPayInfo : BaseBean() {
    var product_id: String? = null
    var price: String? = null
    var sku_count: Int = 1
    var source: String? = null
    var pays: List<String>? = null
}
