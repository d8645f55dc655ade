/*
 * Shows a round avatar and one line of nickname and intimacy score for the member passed to
 * bindData. Both views are built in code inside a vertically centred row.
 */
package com.daltavia.business.gift.view.panel.memberpanel

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cydanix.core.common.data.member.Member
import imageload.ImageLoader

/** The keepsake tab's banner: the target member, and the intimacy the member has with them. */
class GiftKeepSakeBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val avatar = ImageView(context)
    private val textView = TextView(context).apply { setTextColor(Color.WHITE) }

    init {
        gravity = Gravity.CENTER_VERTICAL
        // Converts 32 dp to pixels for a square avatar; at density 3.0 this gives 96 by 96 px.
        val size = (32 * resources.displayMetrics.density).toInt()
        addView(avatar, LayoutParams(size, size))
        addView(textView)
    }

    fun bindData(member: Member) {
        ImageLoader.load(avatar, member.avatar_url, isCircle = true)
        // A null nickname prints as empty and a null score as 0, so a member without a score still
        // gets a complete line.
        textView.text = "${member.nickname.orEmpty()}  亲密度 ${member.intimacy_score ?: 0}"
    }
}
