package com.cydanix.core.common.data.keepsake

import com.daltavia.core.common.bean.BaseBean

/** The keepsake CP state with a target member. */
class KeepsakeSendCpBean : BaseBean()
