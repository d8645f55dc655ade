/*
 * Holds a voice message's id, content and duration.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean

class Audio : BaseBean() {
    /**
     * Gson reads and writes the JSON key id through audio_id.
     */
    @SerializedName(value = "id")
    var audio_id: String? = null // 语音消息id
    var content: String? = null // 语音消息内容
    var duration = 0 // 语音持续时间

}
