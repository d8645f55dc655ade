package app.core

import app.kit.ScreenUtils2

/** dp to px on the system display metrics (truncated, as ScreenUtils2.dp2px). */
object DimenUtils {
    @JvmStatic fun dp(dp: Number): Int = ScreenUtils2.dp2px(dp)
    @JvmStatic fun dpToPx(dp: Number): Int = ScreenUtils2.dp2px(dp)
    @JvmStatic fun dp2px(dp: Number): Int = ScreenUtils2.dp2px(dp)
    @JvmStatic fun toPx(dp: Number): Int = ScreenUtils2.dp2px(dp)
}
