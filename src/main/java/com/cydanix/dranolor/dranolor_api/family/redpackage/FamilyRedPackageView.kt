package com.cydanix.dranolor.dranolor_api.family.redpackage

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Room-page slot of the family red-package entry. */
class FamilyRedPackageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr)
