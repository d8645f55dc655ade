/*
 * Mutable holder of an item's text, colors, sizes and icon settings, with chained setters that
 * each assign one field and return the same builder.
 */
package app.ui.style

class ItemBuilder {
    var text: String? = "首页"
    var color: Int = 0
    var offsetY: Float = 0f
    var scale: Float? = 1f
    var index: Int = -1
    // framework drawable resource id
    var resId: Int = 17301547
    var size: Int = 0
    var margin: Int = 0
    var padding: Int = 0
    var tag: String? = "main"
    var textColor: Int = android.graphics.Color.BLACK
    var textSize: Float? = 10f
    var visible: Boolean = false
    var icon: android.graphics.Bitmap? = null
    var label: String? = ""
    var textPadding: Int = 0
    var iconUrl: String? = null
    var svg: String? = ""

    /**
     * Each setter returns this through apply, so calls can be chained; only some fields have
     * setters, the rest are assigned directly.
     */
    fun setColor(value: Int) = apply { color = value }
    fun setMargin(value: Int) = apply { margin = value }
    fun setIndex(value: Int) = apply { index = value }
    fun setPadding(value: Int) = apply { padding = value }
    fun setSize(value: Int) = apply { size = value }
    fun setResId(value: Int) = apply { resId = value }
    fun setIconUrl(value: String) = apply { iconUrl = value }
    fun setOffsetY(value: Float) = apply { offsetY = value }
    fun setSvg(value: String) = apply { svg = value }
    fun setTextPadding(value: Int) = apply { textPadding = value }
    fun setTextColor(value: Int) = apply { textColor = value }
    /**
     * Unlike setText, setIconUrl and setSvg, this setter accepts null.
     */
    fun setTextSize(value: Float?) = apply { textSize = value }
    fun setText(value: String) = apply { text = value }
}
