package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean

/** One recommended person on the people-recommend list. */
class PRItemBean : BaseBean()
