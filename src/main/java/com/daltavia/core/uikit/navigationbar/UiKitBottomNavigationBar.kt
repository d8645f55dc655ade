/*
 * Builds one equal-width item per tab config and redraws an item from its config whenever that tab
 * or the selection changes. setTabs copies the list and rebuilds every item; updateTab and
 * setSelected redraw only the affected items through bindItem. A tap only reports the item's index
 * to the listener, and the highlight moves only when setSelected is called.
 */
package com.daltavia.core.uikit.navigationbar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.navigation.tab.TabConfig
import com.bumptech.glide.Glide

/** Bottom tab bar: one item per [TabConfig] (icon, title, badge), the selected one drawn with its selected icon and colours. */
class UiKitBottomNavigationBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val tabs = mutableListOf<TabConfig>()
    /**
     * -1 means no item is selected; the value survives setTabs, so the same index stays
     * highlighted if it still exists.
     */
    private var selectedPosition = -1
    private var listener: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
    }

    fun setOnTabSelectedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun setTabs(tabs: List<TabConfig>) {
        this.tabs.clear()
        this.tabs.addAll(tabs)
        removeAllViews()
        tabs.forEachIndexed { i, tab ->
            addView(createItem(i), LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            bindItem(i, tab)
        }
    }

    fun updateTab(position: Int, tab: TabConfig) {
        if (position !in tabs.indices) return
        tabs[position] = tab
        bindItem(position, tab)
    }

    fun setSelected(position: Int) {
        val old = selectedPosition
        selectedPosition = position
        // Both the old and the new item are redrawn so only one looks selected; an index out of
        // range, such as the initial -1, is skipped.
        if (old in tabs.indices) bindItem(old, tabs[old])
        if (position in tabs.indices) bindItem(position, tabs[position])
    }

    /**
     * Rounds to the nearest pixel: at density 2.625, 9dp gives 23.625 + 0.5, stored as 24.
     */
    private fun dp(v: Int) = (v * resources.displayMetrics.density + 0.5f).toInt()

    private fun createItem(position: Int): LinearLayout = LinearLayout(context).apply {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(FrameLayout(context).apply {
            addView(ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER })
            addView(TextView(context).apply {
                textSize = 9f
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
                // A minimum width of 16dp with radius 8dp at a height of 16dp draws a
                // one-character badge as a circle and longer text as a pill.
                minWidth = dp(16)
                background = GradientDrawable().apply { setColor(Color.RED); cornerRadius = dp(8).toFloat() }
            }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, dp(16), Gravity.END or Gravity.TOP))
        })
        addView(TextView(context).apply { gravity = Gravity.CENTER })
        // The index is fixed when the item is built; setTabs rebuilds all items, so it stays in
        // step with the list.
        setOnClickListener { listener?.invoke(position) }
    }

    private fun bindItem(position: Int, tab: TabConfig) {
        // Relies on the child order createItem builds: a frame holding the icon then the badge,
        // then the title.
        val item = getChildAt(position) as? LinearLayout ?: return
        val selected = position == selectedPosition
        val iconBox = item.getChildAt(0) as FrameLayout
        val icon = iconBox.getChildAt(0) as ImageView
        val badge = iconBox.getChildAt(1) as TextView
        val title = item.getChildAt(1) as TextView
        item.setBackgroundColor(if (selected) tab.bgColorSelected else tab.bgColor)
        val sizeDp = if (selected && tab.iconSelectedSizeDp > 0) tab.iconSelectedSizeDp else tab.iconSizeDp
        // An explicit width or height wins, then the selected or normal size, then 24, all in dp.
        // Example: selected with iconSelectedSizeDp 30, iconWidth 0 and iconHeight 20 gives 30 by
        // 20.
        val w = if (tab.iconWidth > 0) tab.iconWidth else if (sizeDp > 0) sizeDp else 24
        val h = if (tab.iconHeight > 0) tab.iconHeight else if (sizeDp > 0) sizeDp else 24
        icon.layoutParams = FrameLayout.LayoutParams(dp(w), dp(h))
        icon.setPadding(0, dp(tab.iconPadding), 0, 0)
        iconBox.translationY = if (selected) -dp(tab.iconSelectedTranslationYDp).toFloat() else 0f
        val url = if (selected) tab.iconSelectedUrl else tab.iconUrl
        val res = if (selected) tab.iconSelected else tab.icon
        // A url wins over a resource id; with neither, the image is cleared so a redrawn item
        // keeps no earlier icon.
        if (!url.isNullOrBlank()) Glide.with(icon).load(url).into(icon)
        else if (res != 0) icon.setImageResource(res) else icon.setImageDrawable(null)
        title.text = tab.name
        title.textSize = tab.textSize
        title.setTextColor(if (selected) tab.textColorSelected else tab.textColor)
        badge.visibility = if (tab.showBadge) VISIBLE else GONE
        badge.text = tab.badge ?: ""
        item.isSelected = selected
    }
}
