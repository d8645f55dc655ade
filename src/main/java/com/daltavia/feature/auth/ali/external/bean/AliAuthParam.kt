package com.daltavia.feature.auth.ali.external.bean

import com.daltavia.core.common.bean.BaseBean

/** What a face verification starts from: the certify token the server issued. */
class AliAuthParam : BaseBean() {
    var token: String? = null
}
