package com.daltavia.business.gift.view.panel.bean

import com.daltavia.core.common.bean.BaseBean

/** The member's assets as the gift panel shows them (member-asset/v1/asset), with the wealth level they give. */
class GiftRoseResponse : BaseBean() {
    var total_count: Long = 0
    var piglet_num: Long = 0
    var wealth_class: Int = 0
    var wealth_lv: Long = 0
}
