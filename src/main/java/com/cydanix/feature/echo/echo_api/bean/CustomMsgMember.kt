package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

/** A member as an echo IM message carries it. */
class CustomMsgMember : BaseBean()
