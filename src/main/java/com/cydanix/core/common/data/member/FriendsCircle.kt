package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/** The member's photo album / friends-circle summary (Member.album, Member.friends_circle). */
class FriendsCircle : BaseBean()
