package com.cydanix.member.ttcard.bean

import com.daltavia.core.common.bean.BaseBean

/** The sub tags of the first-level tags asked for (members/v1/tag/subsets). */
class TtFirstTagWrapper : BaseBean()
