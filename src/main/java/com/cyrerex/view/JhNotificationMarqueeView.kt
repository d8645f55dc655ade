/*
 * Cycles notification rows inside a ViewFlipper, with in and out animations and a fixed interval
 * between rows. setData stops the flipper and rebuilds one child per item, each with two avatars
 * and HTML-formatted text. Flipping runs only when there is more than one child and the view is
 * attached. It is started by setData or by onAttachedToWindow, whichever comes last, and stopped
 * on detach or before a rebuild.
 */
package com.cyrerex.view

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import com.cydanix.feature.echo.echo_api.databinding.JhItemNotificationMarqueeBinding
import com.cydanix.feature.echo.echo_api.databinding.JhViewNotificationMarqueeBinding
import bravo.AnimIds
import app.ids.DrawableIds
import imageload.ImageLoader

/**
 * 通知跑马灯，轮播展示通知条目。
 */
class JhNotificationMarqueeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * One row of the marquee. A null or blank avatar URL shows the default avatar, and blank
     * htmlText shows empty text.
     */
    data class NotificationItem(
        val avatarA: String?,
        val avatarB: String?,
        val htmlText: String
    )

    private val binding: JhViewNotificationMarqueeBinding

    init {
        binding = JhViewNotificationMarqueeBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        binding.viewFlipper.setFlipInterval(FLIP_INTERVAL_MS)
        binding.viewFlipper.setInAnimation(
            AnimationUtils.loadAnimation(context, AnimIds.flipIn)
        )
        binding.viewFlipper.setOutAnimation(
            AnimationUtils.loadAnimation(context, AnimIds.flipOut)
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A single row is shown without flipping. This also restarts flipping for data that was
        // set while the view was detached.
        if (binding.viewFlipper.childCount > 1) {
            binding.viewFlipper.startFlipping()
        }
    }

    override fun onDetachedFromWindow() {
        binding.viewFlipper.stopFlipping()
        super.onDetachedFromWindow()
    }

    fun setData(list: List<NotificationItem>) {
        // Flipping is stopped before the children are removed, so the flipper never cycles over a
        // half-built list.
        binding.viewFlipper.stopFlipping()
        binding.viewFlipper.removeAllViews()

        // An empty list hides the whole view and leaves the flipper with no children.
        visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        if (list.isEmpty()) return

        for (item in list) {
            val itemBinding = JhItemNotificationMarqueeBinding.inflate(
                LayoutInflater.from(context),
                binding.viewFlipper,
                false
            )
            val avatarA = itemBinding.ivAvatarA
            bindAvatar(avatarA, item.avatarA)
            val avatarB = itemBinding.ivAvatarB
            bindAvatar(avatarB, item.avatarB)
            itemBinding.tvContent.text = parseHtmlText(item.htmlText)
            binding.viewFlipper.addView(itemBinding.root)
        }

        // If the view is not attached yet, onAttachedToWindow starts the flipping later instead.
        if (list.size > 1 && isAttachedToWindow) {
            binding.viewFlipper.startFlipping()
        }
    }

    private fun bindAvatar(view: ImageView, url: String?) {
        if (url.isNullOrBlank()) {
            view.setImageResource(DrawableIds.defaultAvatar)
            return
        }
        // A non-blank URL is handed to ImageLoader together with the default avatar drawable.
        ImageLoader.loadImage(view, url, DrawableIds.defaultAvatar, true)
    }

    private fun parseHtmlText(htmlText: String): CharSequence {
        if (htmlText.isBlank()) {
            return ""
        }
        // On API 24 and above the compact mode flag is passed; older versions use the deprecated
        // one-argument overload.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(htmlText)
        }
    }

    companion object {
        /**
         * Milliseconds each row stays on screen before the flipper moves to the next one.
         */
        private const val FLIP_INTERVAL_MS = 3000
    }
}
