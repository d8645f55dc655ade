package com.daltavia.business.moment.publish.bean

import com.daltavia.core.common.bean.BaseBean

/** The moment publisher's templates: text templates and image templates. */
class MomentTemplateList : BaseBean() {
    var text_list: List<MomentTextTemplate>? = null
    var image_list: List<MomentTreeTemplate>? = null
}
