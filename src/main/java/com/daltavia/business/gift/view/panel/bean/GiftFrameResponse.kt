package com.daltavia.business.gift.view.panel.bean

import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.common.bean.BaseBean

/** The avatar frames a member can wear (member-asset/v1/frame_list). */
class GiftFrameResponse : BaseBean() {
    var frame_list: List<Gift>? = null
}
