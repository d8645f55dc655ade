package com.daltavia.business.gift.view.panel.bean

import com.daltavia.core.common.bean.BaseBean

/** The gift pieces the member holds (member-asset/v1/gift_piece_list). */
class GiftPiecePackageResponse : BaseBean()
