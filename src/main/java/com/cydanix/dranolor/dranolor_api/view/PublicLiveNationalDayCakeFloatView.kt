package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.R

class PublicLiveNationalDayCakeFloatView(context: Context) : TopFloatView(context) {
    class ViewData {
        var member1: Member? = null
        var member2: Member? = null
        var count: Long = 0
        var text: String? = null
        var bgUrl: String? = null
    }

    fun bindData(data: ViewData) {
        val line = context.getString(R.string.float_cake_main, data.member1?.nickname ?: "", data.member2?.nickname ?: "", data.count)
        textView.text = if (data.text.isNullOrBlank()) line else "$line\n${data.text}"
    }
}
