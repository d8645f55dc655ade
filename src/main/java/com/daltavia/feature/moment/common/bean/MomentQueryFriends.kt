package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean

/** The friends a moment can be shown to (/members/v1/friends). */
class MomentQueryFriends : BaseBean()
