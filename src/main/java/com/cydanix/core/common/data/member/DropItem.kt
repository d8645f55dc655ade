package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

/** The member's card-draw item (Member.drop_item). */
class DropItem : BaseBean()
