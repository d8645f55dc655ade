package com.daltavia.business.gift.common.bean

import com.daltavia.core.common.bean.BaseBean

/** One banner of the gift panel: its image, the link it opens and its place in the carousel. */
class GiftBannerBean : BaseBean() {
    var name: String? = null
    var img_url: String? = null
    var skip_url: String? = null
    var order: Int? = null
}
