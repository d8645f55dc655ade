package com.cydanix.feature.common.bean.bean

import com.daltavia.core.common.bean.BaseBean

/** The answer to binding a friend (members/v1/friends/bind). */
class BindFriendBean : BaseBean()
