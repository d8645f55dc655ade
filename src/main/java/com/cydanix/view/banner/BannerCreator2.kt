package com.cydanix.view.banner

import android.content.Context
import android.view.View

/** Builds the view of one banner page from its data item. */
fun interface BannerCreator2 {
    fun createView(context: Context, position: Int, data: Any?): View
}
