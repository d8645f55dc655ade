package com.daltavia.business.moment.publish.bean

import com.daltavia.core.common.bean.BaseBean

/** A text template of the moment publisher: its title and the text it fills in. */
class MomentTextTemplate : BaseBean() {
    var template_title: String? = null
    var text_template: String? = null
}
