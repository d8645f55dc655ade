package com.cydanix.core.common.data.moment

import com.daltavia.core.common.bean.BaseBean

/** An AI picture template of the moment publisher: its label (sent to create-ai), title and sample image. */
class MomentAiTemplate : BaseBean() {
    var label_id: Int = 0
    var template_title: String? = null
    var image_template: String? = null
}
