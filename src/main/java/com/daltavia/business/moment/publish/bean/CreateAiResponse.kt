package com.daltavia.business.moment.publish.bean

import com.daltavia.core.common.bean.BaseBean

/** The reply of the AI moment template calls (ai_moment_template_text / _pic). */
class CreateAiResponse : BaseBean()
