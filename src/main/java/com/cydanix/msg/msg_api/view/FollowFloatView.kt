package com.cydanix.msg.msg_api.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The floating "follow back" prompt of the chat page: a title, a subtitle, a follow button and a
 * close button. It lives in the parent given to [attachParent] and is shown with [show].
 */
class FollowFloatView(context: Context) : LinearLayout(context) {
    private val title = TextView(context)
    private val subtitle = TextView(context)
    private val follow = TextView(context).apply { text = "关注" }
    private val close = TextView(context).apply { text = "×" }

    val isShowing: Boolean get() = parent != null && visibility == View.VISIBLE

    init {
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(title)
            addView(subtitle)
        }
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(follow)
        addView(close)
        visibility = View.GONE
    }

    fun attachParent(parent: ViewGroup?) {
        if (parent == null || this.parent === parent) return
        (this.parent as? ViewGroup)?.removeView(this)
        parent.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun bindData(data: FollowFloatData, onFollow: () -> Unit, onClose: () -> Unit) {
        title.text = data.title
        subtitle.text = data.subtitle
        follow.setOnClickListener { onFollow() }
        close.setOnClickListener { onClose() }
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }
}
