/*
 * Image record whose url prefers risk_content over content.
 */
package com.cydanix.msg.msg_common.msg.bean

import app.util.isNullString
import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean

class Image : BaseBean() {

    /**
     * The JSON key id maps to image_id through Gson.
     */
    @SerializedName("id")
    var image_id: String? = null

    var content: String? = null

    var risk_content: String? = null

    /**
     * Computed on each read. It gives content when isNullString(risk_content) holds, else
     * risk_content.
     */
    val url: String?
        get() = if (isNullString(risk_content)) {
            content
        } else {
            risk_content
        }
}
