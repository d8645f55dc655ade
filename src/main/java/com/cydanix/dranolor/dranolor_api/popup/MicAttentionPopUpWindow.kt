/*
 * Shows a fixed text bubble. showAsDropDown posts autoClose on the content view to run after
 * SHOW_MS. dismiss always removes that callback, so an early close leaves no dismiss pending.
 */
package com.cydanix.dranolor.dranolor_api.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/** The guide bubble under a mic seat's follow button; it closes itself after a few seconds. */
class MicAttentionPopUpWindow(context: Context) : PopupWindow(
    TextView(context).apply {
        text = "关注TA，常来玩"
        textSize = 11f
        setTextColor(Color.WHITE)
        /**
         * 6 dp converted to pixels. At a density of 3 this gives 18 px side padding and 9 px top
         * and bottom padding.
         */
        val pad = (6 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad / 2, pad, pad / 2)
        /**
         * A radius of 100 is larger than half the bubble's height, so both ends are fully round.
         */
        background = GradientDrawable().apply { cornerRadius = 100f; setColor(Color.parseColor("#CC000000")) }
    },
    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
) {
    private val autoClose = Runnable { dismiss() }

    init {
        isOutsideTouchable = true
    }

    override fun showAsDropDown(anchor: View?) {
        // Skips showing when there is no anchor or the anchor has no window token, meaning it is
        // not attached to a window.
        if (anchor == null || anchor.windowToken == null) return
        super.showAsDropDown(anchor)
        contentView.postDelayed(autoClose, SHOW_MS)
    }

    override fun dismiss() {
        contentView.removeCallbacks(autoClose)
        super.dismiss()
    }

    private companion object {
        const val SHOW_MS = 3000L
    }
}
