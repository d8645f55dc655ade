package com.daltavia.business.gift.view.panel.bean

import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.common.bean.BaseBean

/** The gifts in the member's package (member-asset/v1/package_list). */
class GiftPackageResponse : BaseBean() {
    var item_list: List<Item>? = null
    /** Gifts of the box that the member holds none of, listed with a count of 0. */
    var template_list: List<Gift>? = null
    var free_cp_blind_box_times: Int = 0

    /** One package entry: the gifts it holds. */
    class Item : BaseBean() {
        var package_gifts: List<Gift>? = null
    }
}
