package com.cydanix.feature.common.bean.bean

import com.daltavia.core.common.bean.BaseBean

/** One purchasable stage of a gift package: its gifts, price (yuan) and the product to pay for. */
class ActivityProduct : BaseBean() {
    var gift_list: List<ActivityGift>? = null
    var price: Int? = null
    var product_id: String? = null
    var original_price: Int? = null
    var discount_text: String? = null
}

/** A gift inside a package; gift_category 24 is the fishing ticket, 25 the red packet. */
class ActivityGift : BaseBean() {
    var gift_category: Int = 0
    var name: String? = null
    var icon_url: String? = null
    var count_time_desc: String? = null
    var label_url: String? = null
    var price: Int = 0
}
