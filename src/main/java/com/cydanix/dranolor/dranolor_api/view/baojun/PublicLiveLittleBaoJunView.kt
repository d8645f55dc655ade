package com.cydanix.dranolor.dranolor_api.view.baojun

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Room-page slot of the small BaoJun entry. */
class PublicLiveLittleBaoJunView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr)
