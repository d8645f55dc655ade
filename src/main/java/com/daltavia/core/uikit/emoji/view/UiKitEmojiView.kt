package com.daltavia.core.uikit.emoji.view

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import imageload.ImageLoader

/**
 * The emoji panel under an input: its pictures in a row, on a light or a clear background. A tap hands
 * the picture's code (its url) to the listener. In the room the panel offers the dice.
 */
class UiKitEmojiView(context: Context, isLight: Boolean, scene: Scene, diceUrl: String?) : LinearLayout(context) {

    enum class Scene { PUBLIC_LIVE }

    interface EmojiClickListener {
        fun clickEmojiGif(code: String?)
    }

    private var listener: EmojiClickListener? = null

    init {
        orientation = HORIZONTAL
        setBackgroundColor(if (isLight) Color.WHITE else Color.TRANSPARENT)
        if (scene == Scene.PUBLIC_LIVE && !diceUrl.isNullOrBlank()) addItem(diceUrl)
    }

    fun setListener(listener: EmojiClickListener?) {
        this.listener = listener
    }

    private fun addItem(code: String) {
        val size = (48 * resources.displayMetrics.density).toInt()
        addView(ImageView(context).apply {
            ImageLoader.load(this, code)
            setOnClickListener { listener?.clickEmojiGif(code) }
        }, LayoutParams(size, size))
    }
}
