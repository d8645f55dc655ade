/*
 * Lays out, in code, a horizontal row of a 40 dp avatar, a stretching name, a join label and a
 * close label, then fills it from a RecomRoomPopInfo. bindData stores the info. The join click set
 * by setListener reads that info when the click happens, so it passes the most recently bound
 * value whichever of the two methods ran first.
 */
package com.cydanix.msg.msg_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cydanix.msg.msg_common.bean.RecomRoomPopInfo
import imageload.ImageLoader

/** The top recommend card: the member's avatar and name, a join button (btn_txt) and a close button. */
class TopRecomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val avatar = ImageView(context)
    private val name = TextView(context)
    private val join = TextView(context)
    private val close = TextView(context).apply { text = "×" }
    private var info: RecomRoomPopInfo? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // On a density of 3.0 this gives a 120 px square.
        val size = (40 * resources.displayMetrics.density).toInt()
        addView(avatar, LayoutParams(size, size))
        addView(name, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(join)
        addView(close)
    }

    fun bindData(info: RecomRoomPopInfo?) {
        this.info = info
        ImageLoader.load(avatar, info?.member?.avatar_url)
        // A null info or member leaves the name empty.
        name.text = info?.member?.nickname.orEmpty()
        // A null, empty or blank btn_txt shows the default join label.
        join.text = info?.btn_txt?.takeIf { it.isNotBlank() } ?: "加入"
    }

    fun setListener(onClose: () -> Unit, onJoin: (RecomRoomPopInfo?) -> Unit) {
        close.setOnClickListener { onClose() }
        join.setOnClickListener { onJoin(info) }
    }
}
