package com.daltavia.business.gift.view.panel.memberpanel

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.jump.JumpHelper
import imageload.ImageLoader

/** The tab's image banner (the gift list's back_url picture); a tap opens its forward page. Hidden without a picture. */
class GiftBoxImageBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    init {
        scaleType = ScaleType.CENTER_CROP
    }

    fun bindData(image: String?, link: String?) {
        if (image.isNullOrBlank()) {
            visibility = GONE
            return
        }
        ImageLoader.load(this, image, round = true)
        setOnClickListener(if (link.isNullOrBlank()) null else ({ JumpHelper.openUrl(link) }))
        visibility = VISIBLE
    }
}
