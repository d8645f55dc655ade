package com.cydanix.dranolor.dranolor_api.game.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Layer above the room where a game's own overlay views are placed. */
class GameCustomOverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr)
