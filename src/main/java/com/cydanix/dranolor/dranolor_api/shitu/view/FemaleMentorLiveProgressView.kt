/*
 * Shows a progress line of the form "label current/maxmin" with the current minutes colored, and
 * an optional award amount whose number and suffix have separate colors and sizes. The view starts
 * hidden. bindProgress fills both texts, showProgress and hideProgress toggle the whole view, and
 * setOnProgressClickListener attaches or clears a click handler.
 */
package com.cydanix.dranolor.dranolor_api.shitu.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import app.ids.LayoutIds
import app.mentor.ScoreFormatter

class FemaleMentorLiveProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * The guest label is used when isHost is false, and LABEL_HOST when it is true.
         */
        private const val LABEL_GUEST = "拜师进度"

        private const val LABEL_HOST = "收徒进度"

        private val PROGRESS_NUM_COLOR = Color.parseColor("#FFB800")

        private val AWARD_NUM_COLOR = Color.parseColor("#FF284E")

        private val AWARD_YUAN_COLOR = Color.parseColor("#333333")
    }

    private val progressText: TextView
    private val firstBindAwardText: TextView

    init {
        LayoutInflater.from(context).inflate(LayoutIds.female_mentor_live_progress_view, this, true)
        progressText = findViewById(DranolorApiConstants.tv_mentor_progress)
        firstBindAwardText = findViewById(DranolorApiConstants.tv_first_bind_award)
        // The view stays GONE until showProgress is called.
        hideProgress()
    }

    private fun bindFirstBindAward(awardAmount: Int) {
        // A zero or negative amount hides only the award text.
        if (awardAmount <= 0) {
            firstBindAwardText.visibility = GONE
            return
        }
        // The length of the formatted number is the split point between the number spans and the
        // suffix spans.
        val numberText = ScoreFormatter.formatScoreOrZero(awardAmount)
        val fullText = "${numberText}元"
        val spannable = SpannableString(fullText)
        spannable.setSpan(
            ForegroundColorSpan(AWARD_NUM_COLOR),
            0,
            numberText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The number is 10dp and the suffix 8dp, because the spans use dip units; these override
        // the 8sp base size set below.
        spannable.setSpan(
            AbsoluteSizeSpan(10, true),
            0,
            numberText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(AWARD_YUAN_COLOR),
            numberText.length,
            fullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            AbsoluteSizeSpan(8, true),
            numberText.length,
            fullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        firstBindAwardText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
        firstBindAwardText.text = spannable
        firstBindAwardText.visibility = VISIBLE
    }

    private fun buildProgressText(label: String, currentMinutes: Int, maxMinutes: Int): CharSequence {
        val progressValue = currentMinutes.toString()
        val fullText = "$label $progressValue/${maxMinutes}min"
        // The number starts after the label and a space. For example, a 4-character label with 3
        // and 10 gives "xxxx 3/10min", with the colored span at indices 5 to 6.
        val numberStart = label.length + 1
        return SpannableString(fullText).apply {
            setSpan(
                ForegroundColorSpan(PROGRESS_NUM_COLOR),
                numberStart,
                numberStart + progressValue.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    // Rounds up to whole minutes, never below one.
    private fun secondsToDisplayMinutes(totalSeconds: Int): Int {
        // For example, 61s gives 120 / 60 = 2, 600s gives 10, and 0s is raised to 1.
        return ((totalSeconds + 59) / 60).coerceAtLeast(1)
    }

    fun bindProgress(
        elapsedSec: Int,
        totalDurationSec: Int,
        firstBindAwardAmount: Int = 0,
        isHost: Boolean = false
    ) {
        // The total is raised to at least 1, so elapsed always clamps into a valid range.
        val safeTotalSec = totalDurationSec.coerceAtLeast(1)
        val safeElapsedSec = elapsedSec.coerceIn(0, safeTotalSec)
        val label = if (isHost) LABEL_HOST else LABEL_GUEST
        val maxMinutes = secondsToDisplayMinutes(safeTotalSec)
        // Elapsed time is floored, so 119s shows 1 while the maximum is rounded up.
        val currentMinutes = (safeElapsedSec / 60).coerceAtMost(maxMinutes)
        progressText.text = buildProgressText(label, currentMinutes, maxMinutes)
        bindFirstBindAward(firstBindAwardAmount)
    }

    fun setOnProgressClickListener(listener: (() -> Unit)?) {
        // setOnClickListener makes the view clickable even when given null, so clickable is
        // cleared after it.
        if (listener == null) {
            setOnClickListener(null)
            isClickable = false
            return
        }
        isClickable = true
        setOnClickListener {
            listener()
        }
    }

    fun showProgress() {
        visibility = VISIBLE
    }

    fun hideProgress() {
        visibility = GONE
    }
}
