package com.daltavia.business.gift.api.giftwall.bean

import com.daltavia.core.common.bean.BaseBean

/** Who sees the member's gift wall: [show_type] 0 everyone, 1 only the member. */
class GiftWallSettingBean : BaseBean() {
    var show_type: Int = 0
}
