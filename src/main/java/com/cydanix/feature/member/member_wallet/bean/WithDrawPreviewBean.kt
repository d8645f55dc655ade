package com.cydanix.feature.member.member_wallet.bean

import com.daltavia.core.common.bean.BaseBean

/** Withdrawal preview; a non-blank limit_info is shown instead of going on to withdraw. */
class WithDrawPreviewBean : BaseBean() {
    var limit_info: String? = null
}
