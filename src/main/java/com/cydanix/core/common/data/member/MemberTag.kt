package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/** A tag the server attaches to a member (Member.member_tags). */
class MemberTag : BaseBean()
