package app.navigation

/**
 * Chosen per navigation through NavOptionsBuilder.setMode. Defaults to STANDARD.
 */
enum class NavigationMode {
    STANDARD, // 标准模式
    SINGLE_INSTANCE // 单例模式
}
