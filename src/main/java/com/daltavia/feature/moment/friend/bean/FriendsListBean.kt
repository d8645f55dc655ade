package com.daltavia.feature.moment.friend.bean

import com.daltavia.core.common.bean.BaseBean

/** The second-degree friend recommendations. */
class FriendsListBean : BaseBean()
