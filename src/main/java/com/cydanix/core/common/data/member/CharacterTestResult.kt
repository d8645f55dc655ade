package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/** The member's character test result (Member.character). */
class CharacterTestResult : BaseBean()
