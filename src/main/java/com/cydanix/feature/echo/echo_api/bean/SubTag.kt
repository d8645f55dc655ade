package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

/** A sub tag of a game card. */
class SubTag : BaseBean()
