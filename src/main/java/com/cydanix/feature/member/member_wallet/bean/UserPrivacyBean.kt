package com.cydanix.feature.member.member_wallet.bean

import com.daltavia.core.common.bean.BaseBean

/** A signed agreement/contract, opened as a web page. */
class UserPrivacyBean : BaseBean() {
    var title: String? = null
    var url: String? = null
}
