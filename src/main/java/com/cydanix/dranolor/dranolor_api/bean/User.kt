package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/** The other member of an intimacy relation, as the relation list sends it. */
class User : BaseBean() {
    var id: String? = null
    var avatar_url: String? = null
}
