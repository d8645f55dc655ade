/*
 * A two-line chip built in code: the init block stacks the name view above the count view, and
 * bindData rewrites both texts on every bind.
 */
package com.daltavia.business.moment.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.daltavia.feature.moment.common.bean.RecommendEntity

/** One topic chip of the topic row: "#name", and its join count under it. */
class MomentTopicItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val nameView = TextView(context)
    private val countView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL
        addView(nameView)
        addView(countView)
    }

    fun bindData(topic: RecommendEntity?) {
        // A null topic or name shows only "#"; a null count shows empty text.
        nameView.text = "#${topic?.name.orEmpty()}"
        countView.text = topic?.join_count.orEmpty()
    }
}
