package com.cydanix.dranolor.dranolor_api.activities

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Room-page slot of the mid-autumn box entry; the entry's views are added into it at run time. */
class MidAutumnBoxView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr)
