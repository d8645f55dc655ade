package com.cydanix.dranolor.dranolor_api.bean.peldetia

import com.daltavia.core.common.bean.BaseBean

/** A member's hit in the room's boss fight, handed to the room view. */
class MemberDamageInfo : BaseBean()
