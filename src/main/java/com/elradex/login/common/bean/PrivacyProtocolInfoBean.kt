package com.elradex.login.common.bean

import com.daltavia.core.common.bean.BaseBean

/** The current privacy protocol: its [version] (-1: none to compare), and the title and text of what changed. */
class PrivacyProtocolInfoBean : BaseBean() {
    var version: Int = -1
    var title: String? = null
    var content: String? = null
}
