package app.kit

fun dpToPx(dp: Number): Int = ScreenUtils2.dp2px(dp)

val Number.dp: Int get() = ScreenUtils2.dp2px(this)

fun Number.dp(): Int = ScreenUtils2.dp2px(this)

fun Number.dp2px(): Int = ScreenUtils2.dp2px(this)
