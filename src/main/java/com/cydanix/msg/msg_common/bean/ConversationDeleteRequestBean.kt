package com.cydanix.msg.msg_common.bean

import com.daltavia.core.common.bean.BaseBean

/** Body of the delete-conversations request. */
class ConversationDeleteRequestBean(var target_list: List<String>? = null) : BaseBean()
