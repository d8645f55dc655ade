package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean

/** The share card for making the viewer a friend (members/v1/self_to_friend). */
class ShareFriendBean : BaseBean()
