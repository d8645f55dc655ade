/*
 * Holds a share code, an invite link, an avatar link and a nickname, each a nullable String.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class DranoLorShareBean : BaseBean() {
    var code: String? = null
    var invite_url: String? = null
    var avatar_url: String? = null
    var nickname:String? = null
}
