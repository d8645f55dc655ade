package com.cydanix.feature.common.bean.bean

import com.daltavia.core.common.bean.BaseBean

/** A friend recommendation pushed to the member. */
class FriendRecommendData : BaseBean()
