package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/** The member's interest cards (Member.interest_cards). */
class ICardBean : BaseBean()
