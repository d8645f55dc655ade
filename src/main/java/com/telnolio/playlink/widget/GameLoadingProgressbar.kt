/*
 * A horizontal, determinate progress bar on a 0..100 scale, so callers pass percentages.
 */
package com.telnolio.playlink.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The game screen's download/unpack progress, 0..100. */
class GameLoadingProgressbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {
    /**
     * Runs after the superclass has read XML attributes, so these values override any set in
     * layout.
     */
    init {
        isIndeterminate = false
        max = 100
    }
}
