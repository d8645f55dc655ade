/*
 * Plain mutable style values for an item, with radius, stroke and left padding converted from dp
 * to pixels when constructed.
 */
package app.ui.style

import app.core.DimenUtils

class ItemStyle {
    var iconRes: Int = 0
    var radius: Int = DimenUtils.dp2px(5)
    var strokeWidth: Int = DimenUtils.dp2px(6)
    var paddingLeft: Int = DimenUtils.dp2px(5)
    var topMargin: Int = 0
    var leftMargin: Int = 0
    var alpha: Float = 0f
}
