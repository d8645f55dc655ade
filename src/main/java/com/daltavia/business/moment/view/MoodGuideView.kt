package com.daltavia.business.moment.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The bubble over the moment tab's publish entry inviting the member to post a mood. */
class MoodGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    fun showMoodGuide() {
        visibility = VISIBLE
    }

    fun hideMoodGuide() {
        visibility = GONE
    }
}
