package app.kit

/**
 * Convert dp to px
 */
inline fun Number.dpToPx() = ScreenUtils2.dp2px(this)
