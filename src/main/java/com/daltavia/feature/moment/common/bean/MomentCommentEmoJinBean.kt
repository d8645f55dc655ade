package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean

/** Who liked a moment, with which expression (moment/v1/moments/like/list). */
class MomentCommentEmoJinBean : BaseBean()
