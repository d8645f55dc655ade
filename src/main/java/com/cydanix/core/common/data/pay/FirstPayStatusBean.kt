package com.cydanix.core.common.data.pay

import com.daltavia.core.common.bean.BaseBean

/** First-charge offer status: active or not, and the banner image shown while it is. */
class FirstPayStatusBean : BaseBean() {
    var activate: Boolean? = null
    var footer_image: String? = null
}
