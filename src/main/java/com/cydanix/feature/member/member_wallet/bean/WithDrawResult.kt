package com.cydanix.feature.member.member_wallet.bean

import com.daltavia.core.common.bean.BaseBean

/** Result of a withdrawal; wechat_query is handed to the WeChat confirm page. */
class WithDrawResult : BaseBean() {
    var wechat_query: String? = null
}
