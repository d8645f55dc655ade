package com.daltavia.business.gift.view.panel.bean

import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.common.bean.BaseBean

/** The gifts of one panel category (member-asset/v1/gift_list). */
class GiftResponse : BaseBean() {
    var gift_list: List<Gift>? = null
    /** The tab's image banner: its picture and the page it opens. */
    var back_url: String? = null
    var forward: String? = null
}
