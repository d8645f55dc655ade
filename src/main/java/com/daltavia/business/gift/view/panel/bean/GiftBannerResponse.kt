package com.daltavia.business.gift.view.panel.bean

import com.daltavia.business.gift.common.bean.GiftBannerBean
import com.daltavia.core.common.bean.BaseBean

/** v3/operation/gift answers the banner list bare, without the usual envelope. */
class GiftBannerResponse : BaseBean() {
    var data: List<GiftBannerBean>? = null
}
