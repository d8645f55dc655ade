package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean

/** A comment on a moment; [showHighlight] marks the one the page was opened for. */
class MomentComment : BaseBean() {
    var id: String? = null
    var is_like: Boolean = false
    var showHighlight: Boolean = false
}
