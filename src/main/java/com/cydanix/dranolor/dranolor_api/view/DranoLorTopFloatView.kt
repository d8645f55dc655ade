package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import com.cydanix.dranolor.dranolor_api.bean.DranoLorIMBean

/** A live-room push: who it is from and what it says, shown for five seconds. */
open class DranoLorTopFloatView(context: Context) : TopFloatView(context) {
    fun showDranoLorPush(bean: DranoLorIMBean?) {
        bean ?: return
        val from = bean.member?.nickname
        val content = bean.content_show ?: bean.content ?: ""
        textView.text = if (from.isNullOrBlank()) content else "$from: $content"
        show(5_000L)
    }
}
