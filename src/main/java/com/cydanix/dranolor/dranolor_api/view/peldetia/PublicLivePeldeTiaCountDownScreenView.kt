package com.cydanix.dranolor.dranolor_api.view.peldetia

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Full-screen layer of the red packet rain countdown. */
class PublicLivePeldeTiaCountDownScreenView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr)
