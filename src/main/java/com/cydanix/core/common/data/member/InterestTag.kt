package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/** An interest tag on a member's profile (Member.tags). */
class InterestTag : BaseBean()
