package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean

/** Images generated for an AI moment template request ([trace_code]), made with template [label_id]. */
class MomentAiImageResponse : BaseBean() {
    var trace_code: String? = null
    var image_urls: List<String>? = null
    var label_id: Int? = null
}
