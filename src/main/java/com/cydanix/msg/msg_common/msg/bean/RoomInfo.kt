package com.cydanix.msg.msg_common.msg.bean

import com.daltavia.core.common.bean.BaseBean

/** The live room a recommended live points at (LiveInfoBean.room). */
class RoomInfo : BaseBean()
