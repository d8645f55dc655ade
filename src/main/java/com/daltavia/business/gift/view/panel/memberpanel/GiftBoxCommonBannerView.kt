package com.daltavia.business.gift.view.panel.memberpanel

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.gift.config.RoomType
import com.cydanix.core.common.data.gift.Gift

/** Shown while a blind box gift is selected, with the box's description; hidden for any other gift. */
class GiftBoxCommonBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        setTextColor(Color.WHITE)
    }

    fun bindData(gift: Gift?, roomType: RoomType) {
        val desc = gift?.desc
        val isBox = gift?.category == Gift.BLIND_BOX_CATEGORY || gift?.extendParsed?.blind_box != null
        text = desc
        visibility = if (isBox && !desc.isNullOrBlank()) VISIBLE else GONE
    }
}
