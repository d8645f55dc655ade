package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import com.cydanix.dranolor.dranolor_api.bean.GlobalViewData
import router.Router

/** The room-wide notice banner: its content; a tap opens its jump_path when it has one. */
open class GlobalCommonFloatView(context: Context) : TopFloatView(context) {
    protected var data: GlobalViewData? = null

    open fun bindData(data: GlobalViewData) {
        this.data = data
        textView.text = data.content ?: ""
    }

    override fun onBannerClick() {
        val path = data?.jump_path
        dismiss()
        if (!path.isNullOrBlank()) {
            Router.build(path).navigate()
        }
    }
}
