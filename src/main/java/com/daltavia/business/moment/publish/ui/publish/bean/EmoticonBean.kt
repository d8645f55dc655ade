package com.daltavia.business.moment.publish.ui.publish.bean

import com.daltavia.core.common.bean.BaseBean

/** A sticker the publisher can add; [link] is its image. */
class EmoticonBean : BaseBean() {
    var link: String? = null
}
