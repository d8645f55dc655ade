/*
 * A background item with a price and an owned flag; the JSON keys item_id and url fill id and
 * img_url.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean

class DranoLorBackgroundItemBean : BaseBean() {
    @SerializedName("item_id")
    var id: Int? = null

    var name: String? = null

    @SerializedName("url")
    var img_url: String? = null

    var price: Int? = null

    // 是否购买
    var is_buy: Boolean? = false
}
