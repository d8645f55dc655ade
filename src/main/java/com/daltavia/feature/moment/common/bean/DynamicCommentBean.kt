package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean

/** Who liked a moment's comments (moment/v1/moments/like-comment/list). */
class DynamicCommentBean : BaseBean()
