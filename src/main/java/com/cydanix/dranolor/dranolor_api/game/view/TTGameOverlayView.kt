package com.cydanix.dranolor.dranolor_api.game.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Layer over a room's web (TT) game: the room's own views placed above the game. The game's page
 * layout ("clear" hides the layer) and state ("preparing", "playing") reach it from the game.
 */
class TTGameOverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    var layoutType: String? = null
        private set
    var gameState: String? = null
        private set
    var isMsgExpanded = false
        private set

    private var hidden = false

    fun show() {
        hidden = false
        apply()
    }

    fun hide() {
        hidden = true
        apply()
    }

    private fun apply() {
        visibility = if (hidden || layoutType == "clear") View.GONE else View.VISIBLE
    }

    /** Opens (true) or folds (false) the room's message area over the game. */
    fun expandOrCollapseMsg(expand: Boolean) {
        if (isMsgExpanded == expand) return
        isMsgExpanded = expand
        requestLayout()
    }

    fun notifyLayoutChange(type: String?) {
        layoutType = type
        apply()
    }

    fun notifyGameStateChange(state: String) {
        gameState = state
    }
}
