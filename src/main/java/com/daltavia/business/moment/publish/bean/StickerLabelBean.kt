package com.daltavia.business.moment.publish.bean

import com.daltavia.core.common.bean.BaseBean

/** A sticker label the publisher can pick; [selected] is toggled on the picker. */
class StickerLabelBean : BaseBean() {
    var label_text: String? = null
    var selected: Boolean = false
}
