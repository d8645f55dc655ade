package com.cydanix.pay.api.bean

import com.daltavia.core.common.bean.BaseBean

/** A purchasable silver-coin (rose) product. */
class Product : BaseBean() {
    var id: String? = null
    var sku_count: Int = 0
    /** Price in yuan, as the server formats it. */
    var price: String? = null
    var default: Boolean = false
    /** Key of the pay method the list has selected for this product. */
    var selected_pay_method: String? = null
    var discount: Discount? = null

    class Discount : BaseBean() {
        /** Label shown when paying with Alipay. */
        var ali_tag: String? = null
    }
}

class ProductWrapper : BaseBean() {
    var list: ArrayList<Product>? = null
}
