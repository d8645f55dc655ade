/*
 * Converts dp to whole pixels; all three names call ScreenUtils2.dp2px alike.
 */
package com.cydanix

import app.kit.ScreenUtils2

object DensityUtils {
    @JvmStatic fun dp(dp: Number): Int = ScreenUtils2.dp2px(dp)
    @JvmStatic fun dpToPx(dp: Number): Int = ScreenUtils2.dp2px(dp)
    @JvmStatic fun dp2px(dp: Number): Int = ScreenUtils2.dp2px(dp)
}
