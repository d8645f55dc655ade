package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean

/** One page of follows (the follow, followed and followed-room lists). */
class FriendFollowList : BaseBean()
