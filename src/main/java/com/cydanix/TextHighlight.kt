package com.cydanix

import android.graphics.Typeface
import android.widget.TextView

/** A highlighted text is bold and opaque; otherwise normal weight and dimmed to half. */
fun TextView.setHighlight(highlight: Boolean) {
    setTypeface(null, if (highlight) Typeface.BOLD else Typeface.NORMAL)
    alpha = if (highlight) 1f else 0.5f
}
