/*
 * Gathers nullable descriptive fields for a message body, including size, content and url, all
 * starting null.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * 消息体的元数据(消息体的相关信息)-->用于自定义消息
 *
 */
class Meta : BaseBean() {
    var size: Int? = null
    var content: String? = null
    var gif_url: Int? = null
    var w: Int? = null
    var h: Int? = null
    var url: String? = null
}
