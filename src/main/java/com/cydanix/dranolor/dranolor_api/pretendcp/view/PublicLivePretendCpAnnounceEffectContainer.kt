package com.cydanix.dranolor.dranolor_api.pretendcp.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Layer that holds the pretend-CP announcement effects. */
class PublicLivePretendCpAnnounceEffectContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr)
