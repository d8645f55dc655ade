package com.daltavia.business.moment.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The tip by the publish entry promoting the publish reward; a click runs the guide listener. */
class PublishEnterGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    fun bindData(promote: String?) {
        text = promote
    }

    fun setGuideListener(listener: () -> Unit) {
        setOnClickListener { listener() }
    }
}
