/*
 * Turns the banner's data into one formatted line of text.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.R

/** The banner for a room whose spending passed a million. */
class PublicLiveHighPriceGiftFloatView(context: Context) : TopFloatView(context) {
    class HighPriceGiftViewData {
        var sender: Member? = null
        var room_name: String? = null
        var bg_url: String? = null
    }

    /**
     * The nickname and room name fill the string's two arguments; a null sender, nickname or room
     * name becomes an empty string.
     */
    fun bindData(data: HighPriceGiftViewData) {
        textView.text = context.getString(R.string.float_high_price_main, data.sender?.nickname ?: "", data.room_name ?: "")
    }
}
