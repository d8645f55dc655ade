/*
 * Holds nullable text content and an id, which Gson reads from the JSON key id into text_id.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean

class Text : BaseBean() {
    var content: String? = null

    @SerializedName("id")
    var text_id: String? = null
}
