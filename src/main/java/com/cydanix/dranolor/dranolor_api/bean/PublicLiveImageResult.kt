/*
 * Pairs an image key with its URL, both nullable.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class PublicLiveImageResult : BaseBean() {
    var key: String? = null
    var url: String? = null
}
