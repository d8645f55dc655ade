package app.kit

/** [value] dp in pixels, for callers that pass the number (the extension `Number.dp()` is the same). */
fun dp(value: Number): Int = ScreenUtils2.dp2px(value)
