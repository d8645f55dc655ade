/*
 * Optional background margins for the game screen, serializable with their nested type.
 */
package com.telnolio.playlink.core

import java.io.Serializable

data class GameStyleConfig(val backgroundMarginRect: Margins? = null) : Serializable {
    data class Margins(val left: Int, val top: Int, val right: Int, val bottom: Int) : Serializable
}
