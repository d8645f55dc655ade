/*
 * An image in a moment, built only from its url. Its width, height and saveHeight start at 0 until
 * they are set.
 */
package com.cydanix.core.common.data.member

import com.daltavia.core.common.bean.BaseBean

class MomentImage : BaseBean {

    var url: String
    var saveHeight: Int = 0
    var width: Int = 0
    var height: Int = 0
    var moment_type: String? = null
    var created_at: String? = null

    constructor(url: String) {
        this.url = url
    }
}
