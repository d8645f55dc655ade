package com.cydanix.dranolor.dranolor_api.fleet.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Room-page slot of the fleet task entry. */
class PublicLiveFleetTaskEnterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr)
