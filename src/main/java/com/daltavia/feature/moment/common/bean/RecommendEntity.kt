package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean

/** A moment topic: its name and label, how many joined it (display text), and its web page. */
class RecommendEntity : BaseBean() {
    var name: String? = null
    var label: String? = null
    var join_count: String? = null
    var href: String? = null
}
