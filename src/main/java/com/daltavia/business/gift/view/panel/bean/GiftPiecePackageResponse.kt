package com.daltavia.business.gift.view.panel.bean

import com.cydanix.core.common.data.gift.Gift
import com.daltavia.core.common.bean.BaseBean

/** The gift pieces the member holds (member-asset/v1/gift_piece_list). */
class GiftPiecePackageResponse : BaseBean() {
    var gift_pieces_list: List<Gift>? = null
    /** Gifts already composed from pieces, grouped as package entries. */
    var overlay_gift_list: List<GiftPackageResponse.Item>? = null
}
