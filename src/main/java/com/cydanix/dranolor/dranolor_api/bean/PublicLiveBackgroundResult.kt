/*
 * Groups two nullable lists of background items, one for bought items and one for mall items.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class PublicLiveBackgroundResult : BaseBean() {
    var buy_item_list: ArrayList<DranoLorBackgroundItemBean>? = null
    var mall_item_list: ArrayList<DranoLorBackgroundItemBean>? = null
}
