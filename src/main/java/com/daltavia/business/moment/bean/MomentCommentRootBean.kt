package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean

/** A page of a moment's comments (moment/v1/moment/{id}/comment). */
class MomentCommentRootBean : BaseBean()
