package com.daltavia.business.moment.publish.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The reply of the AI moment template calls (ai_moment_template_text / _pic): the request's
 * [trace_code]; the generated result arrives later, carrying the same code.
 */
class CreateAiResponse : BaseBean() {
    var trace_code: String? = null
}
