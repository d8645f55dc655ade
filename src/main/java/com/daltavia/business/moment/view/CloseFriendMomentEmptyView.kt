package com.daltavia.business.moment.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.mltech.cyrerex.R

/** The empty state of the close-friend moment list: a hint and, when asked for, an invite button. */
class CloseFriendMomentEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val hint = TextView(context).apply { setText(R.string.moment_close_friend_empty) }
    private val invite = TextView(context).apply { setText(R.string.moment_close_friend_invite) }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(hint)
        addView(invite)
    }

    /** Shows the invite button when [showInvite]; a tap on it runs [onInvite]. */
    fun bindData(showInvite: Boolean, onInvite: () -> Unit) {
        invite.visibility = if (showInvite) VISIBLE else GONE
        invite.setOnClickListener { onInvite() }
    }
}
