package com.cydanix.msg.msg_api.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import imageload.ImageLoader

/** The chat page's emoji picture (the partner's mount emoji); setting [imageUrl] loads it. */
class MessageEmojiView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val emotionImage = ImageView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    var imageUrl: String? = null
        set(value) {
            field = value
            ImageLoader.load(emotionImage, value, 0)
        }
}
