package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import com.daltavia.core.uikit.view.UikitDragFrameLayout

/** Room-page floating entry the user can move by dragging. */
class MoveFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    UikitDragFrameLayout(context, attrs, defStyleAttr)
