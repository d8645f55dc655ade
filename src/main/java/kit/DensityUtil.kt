/*
 * Four aliases of one dp-to-px conversion, each forwarding to `ScreenUtils2.dp2px`.
 */
package kit

import app.kit.ScreenUtils2

object DensityUtil {
    @JvmStatic fun dp(dp: Number): Int = ScreenUtils2.dp2px(dp)
    @JvmStatic fun dpToPx(dp: Number): Int = ScreenUtils2.dp2px(dp)
    @JvmStatic fun dp2px(dp: Number): Int = ScreenUtils2.dp2px(dp)
    @JvmStatic fun dpToPxInt(dp: Number): Int = ScreenUtils2.dp2px(dp)
}
