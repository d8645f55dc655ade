/*
 * Turns a chat bubble's color strings into an Android color int, trying the custom string first,
 * then the default string, then a fixed fallback.
 */
package com.cydanix.ninepatch

import android.graphics.Color
import app.util.isNullString
import com.daltavia.core.common.bean.BaseBean

class ChatBubbleSetting : BaseBean() {
    var defaultTextColorStr: String = ""

    var id: Int? = null
    var textColorStr: String? = null


    val textColor: Int
        get() {
            // The outer catch also covers a failed parse of defaultTextColorStr raised inside the
            // inner catch, so a bad default still ends at the fixed color.
            return try {
                if (!isNullString(textColorStr)) {
                    try {
                        return Color.parseColor(textColorStr!!)
                    } catch (e: Throwable) {
                        Color.parseColor(defaultTextColorStr)
                    }
                } else {
                    Color.parseColor(defaultTextColorStr)
                }
            } catch (e: Throwable) {
                Color.parseColor("#303030")
            }
        }
}
