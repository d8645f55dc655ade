package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.GlobalViewData

/** The gift notice banner: who sent which gift to whom, then the notice text. */
class GlobalCommonGiftFloatView(context: Context) : GlobalCommonFloatView(context) {
    override fun bindData(data: GlobalViewData) {
        this.data = data
        val line = context.getString(R.string.float_gift_send_main, data.sender?.nickname ?: "",
            data.target?.nickname ?: "", data.gift?.name ?: "")
        textView.text = if (data.content.isNullOrBlank()) line else "$line\n${data.content}"
    }
}
