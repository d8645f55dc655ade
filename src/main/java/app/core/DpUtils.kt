/*
 * Converts dp to px through app.kit's dpToPx, imported as dp.
 */
package app.core

import app.kit.dpToPx as dp

object DpUtils {
    fun dpToPx(dp: Number): Int = dp(dp)
}
