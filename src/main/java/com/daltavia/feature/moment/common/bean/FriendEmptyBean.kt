package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean

/** The row a close-friend moment list shows when it has no moments. */
class FriendEmptyBean : BaseBean()
