package com.daltavia.business.moment.publish.bean

import com.daltavia.core.common.bean.BaseBean

/** A category tab of the sticker label picker; [selected] marks the shown tab. */
class StickerLabelCategoryBean : BaseBean() {
    var header_name: String? = null
    var selected: Boolean = false
}
