/*
 * setGiftGuard rebuilds the row from scratch on every call. It adds up to MAX_SHOWN gift icons and
 * then the 全部 text, and each of them reports to the given listener with the same guard object.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.kit.dp
import com.cydanix.core.common.data.gift.GiftGuardBean
import imageload.ImageLoader

/** The member card's 缘分礼物 row: the first gifts of the member's gift guard, and a "全部" entry. */
class YuanFenStartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnClickListener {
        fun clickAll(guardBean: GiftGuardBean?)
        fun clickPage(guardBean: GiftGuardBean?, page: Int)
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setGiftGuard(guard: GiftGuardBean?, listener: OnClickListener?) {
        removeAllViews()
        // A null guard or gift list yields no icons, leaving only 全部. The index sent to clickPage
        // is the icon's place among the shown ones, 0 to 3.
        guard?.list_gift.orEmpty().take(MAX_SHOWN).forEachIndexed { index, gift ->
            addView(ImageView(context).apply {
                layoutParams = LayoutParams(32.dp, 32.dp).apply { marginEnd = 6.dp }
                ImageLoader.load(this, gift.icon_url)
                setOnClickListener { listener?.clickPage(guard, index) }
            })
        }
        addView(TextView(context).apply {
            text = "全部"
            setOnClickListener { listener?.clickAll(guard) }
        })
        // The row itself also opens all, so taps on the space between the children act like 全部.
        setOnClickListener { listener?.clickAll(guard) }
    }

    companion object {
        const val MAX_SHOWN = 4
    }
}
