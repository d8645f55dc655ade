package com.cydanix.dranolor.dranolor_api.family.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** 家族任务引导区域：家族资料页的容器视图。 */
class FamilyTaskGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
