/*
 * Holds one volatile flag saying whether the cooking panel is open; clearing it writes a log line
 * with the reason only when the flag was set before.
 */
package velvidor

import game.logging.Logger

/**
 * 烹饪面板打开状态的 UI 门控。
 */
internal object CookingPanelGate {

    @Volatile
    private var cookingPanelOpen = false

    fun isCookingPanelOpen(): Boolean = cookingPanelOpen

    fun setCookingPanelOpen(open: Boolean) {
        cookingPanelOpen = open
    }

    fun clearCookingPanel(reason: String) {
        if (!cookingPanelOpen) return
        cookingPanelOpen = false
        Logger.d("JhRestaurantUiGate", "cookingPanelOpen cleared reason=$reason")
    }
}
