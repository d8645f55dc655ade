package com.cydanix.feature.common.bean.bean

import com.daltavia.core.common.bean.BaseBean

/** First withdrawal check: whether the member can withdraw to WeChat. */
class WithDrawCheckResultBean : BaseBean() {
    var canWithdrawWechat: Boolean? = null
}
