package com.cydanix.msg.msg_common.bean

import com.daltavia.core.common.bean.BaseBean

/** Message AB settings; a non-empty toast_on_click_send_gift is shown instead of sending a gift. */
class MsgAbConfigBean(var toast_on_click_send_gift: String? = null) : BaseBean()
