/*
 * Data class carrying an optional bubble text color, which Gson reads from the JSON key
 * text_color.
 */
package com.cydanix.ninepatch

import com.google.gson.annotations.SerializedName
import com.daltavia.core.common.bean.BaseBean

data class ChatBubbleProperties(
    @SerializedName("text_color")
    val textColor: String? = null
) : BaseBean()
