package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean

/** The expressions a moment can be answered with (moment/v1/moments/expressions_list). */
class ApiEmotionList : BaseBean()
