package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/** A warning/promote tip (public promote API, WARNING_TIPS chat card): shown only with both title and desc. */
class WarningTipsBean : BaseBean() {
    var title: String? = null
    var desc: String? = null
}
