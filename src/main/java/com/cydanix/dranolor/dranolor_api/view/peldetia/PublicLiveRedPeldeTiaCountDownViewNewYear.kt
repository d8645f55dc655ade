package com.cydanix.dranolor.dranolor_api.view.peldetia

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Room-page slot of the new-year red packet rain countdown. */
class PublicLiveRedPeldeTiaCountDownViewNewYear @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr)
