package com.daltavia.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A float added to a container at run time: [attachParent] adds it at the top of the container,
 * [topMargin] below the top edge; [detachParent] takes it out again.
 */
open class UikitDynamicAddView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** The layout params the float is added with; subclasses set their size and placement. */
    open fun designLayoutParams(lp: ViewGroup.LayoutParams): ViewGroup.LayoutParams = lp

    fun attachParent(parent: ViewGroup?, topMargin: Int = 0) {
        parent ?: return
        (this.parent as? ViewGroup)?.removeView(this)
        val w = ViewGroup.LayoutParams.MATCH_PARENT
        val h = ViewGroup.LayoutParams.WRAP_CONTENT
        val lp = when (parent) {
            is ConstraintLayout -> ConstraintLayout.LayoutParams(w, h).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                this.topMargin = topMargin
            }
            is FrameLayout -> FrameLayout.LayoutParams(w, h).apply { this.topMargin = topMargin }
            else -> MarginLayoutParams(w, h).apply { this.topMargin = topMargin }
        }
        parent.addView(this, designLayoutParams(lp))
    }

    fun detachParent() {
        (parent as? ViewGroup)?.removeView(this)
    }
}
