package com.cydanix.feature.echo.echo_api.bean

import com.daltavia.core.common.bean.BaseBean

/** A reply of EchoApi that no screen reads yet. */
class EchoQuickAddCpBean : BaseBean()
