package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

// 消息状态
class MsgStatus : BaseBean()
