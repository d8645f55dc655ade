package com.cydanix.msg.msg_common.bean

import com.daltavia.core.common.bean.BaseBean

/** One row of a popup menu: the id the click handler switches on, and its label. */
class PopupMenuModel(var itemId: Int, var title: String?) : BaseBean()
