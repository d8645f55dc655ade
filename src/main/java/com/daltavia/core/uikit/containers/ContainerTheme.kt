package com.daltavia.core.uikit.containers

/** The host window's look, saved by the host activity; containers go back to it when they leave. */
object ContainerTheme {
    class Theme {
        var systemUiVisibility: Int = 0
        var isLightStatusBar: Boolean = false
        var isLightNavBar: Boolean = false
        var statusBarColor: Int = 0
        var fitsSystemWindows: Boolean = false
    }

    var theme = Theme()
        private set

    fun saveTheme(block: Theme.() -> Unit) {
        theme = Theme().apply(block)
    }
}
