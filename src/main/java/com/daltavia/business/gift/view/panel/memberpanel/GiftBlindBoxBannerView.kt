package com.daltavia.business.gift.view.panel.memberpanel

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.gift.config.RoomType
import com.cydanix.core.common.data.gift.Gift

/** The classic blind box banner: what the selected box may give. The panel shows and hides it. */
class GiftBlindBoxBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        setTextColor(Color.WHITE)
    }

    fun bindData(gift: Gift?, roomType: RoomType) {
        text = gift?.desc?.takeIf { it.isNotBlank() } ?: gift?.name.orEmpty()
    }
}
