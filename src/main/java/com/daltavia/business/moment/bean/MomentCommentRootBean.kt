package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean
import com.daltavia.feature.moment.common.bean.MomentComment

/** A page of a moment's comments (moment/v1/moment/{id}/comment). */
class MomentCommentRootBean : BaseBean() {
    var comment_list: List<MomentComment>? = null
}
