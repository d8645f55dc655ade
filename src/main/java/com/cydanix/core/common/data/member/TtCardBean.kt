package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/** A profile tag card (Member.intimacy_cards; the tags-by-type API). */
class TtCardBean : BaseBean()
