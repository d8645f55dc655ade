package com.cydanix.msg.msg_api.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.cydanix.msg.msg_common.msg.bean.PrologueCard

/** An opening-line card: its title and one line per suggested opening; a tap hands that line on. */
class MsgPrologueCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** Told which opening line was tapped. */
    interface OnPrologueClickListener {
        fun onPrologueClick(content: String?)
    }

    private var listener: OnPrologueClickListener? = null

    init {
        orientation = VERTICAL
    }

    fun setOnClickViewListener(listener: OnPrologueClickListener?) {
        this.listener = listener
    }

    /** A null card or one without lines shows nothing. */
    fun setPrologueCard(card: PrologueCard?) {
        removeAllViews()
        val lines = card?.content_list.orEmpty()
        visibility = if (lines.isEmpty()) GONE else VISIBLE
        if (lines.isEmpty()) return
        addView(TextView(context).apply { text = card?.title_content })
        lines.forEach { line ->
            addView(TextView(context).apply {
                text = line
                setOnClickListener { listener?.onPrologueClick(line) }
            })
        }
    }
}
