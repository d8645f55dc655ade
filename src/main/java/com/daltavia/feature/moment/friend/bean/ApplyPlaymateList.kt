package com.daltavia.feature.moment.friend.bean

import com.daltavia.core.common.bean.BaseBean

/** One page of paid-relation (playmate) applications. */
class ApplyPlaymateList : BaseBean()
