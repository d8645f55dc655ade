/*
 * Holds a background exchange result: its image URL and item id.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class PublicLiveExchangeBgResult : BaseBean() {
    var bg_url: String? = null
    var item_id: Int? = null
}
