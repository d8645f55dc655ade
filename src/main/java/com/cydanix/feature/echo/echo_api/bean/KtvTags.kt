package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

/** The KTV actions shown on a game card. */
class KtvTags : BaseBean()
