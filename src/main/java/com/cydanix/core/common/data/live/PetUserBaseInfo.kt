/*
 * Mutable holder of four nullable strings, each null when first constructed.
 */
package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

class PetUserBaseInfo : BaseBean() {
    var avatar: String? = null
    var id: String? = null
    var member_id: String? = null
    var nick_name: String? = null
}
