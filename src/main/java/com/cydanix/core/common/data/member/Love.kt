/*
 * Open bean carrying a pledge string; Member stores it in love.
 */
package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

open class Love() : BaseBean() {
    @JvmField
    var pledge: String? = null
}
