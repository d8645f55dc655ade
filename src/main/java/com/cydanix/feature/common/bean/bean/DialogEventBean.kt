package com.cydanix.feature.common.bean.bean

import com.daltavia.core.common.bean.BaseBean

/** The payload of a server-pushed dialog event. */
class DialogEventBean : BaseBean()
