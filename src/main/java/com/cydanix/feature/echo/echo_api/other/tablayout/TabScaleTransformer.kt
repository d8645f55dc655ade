/*
 * Scales each ViewPager page's matching tab label in a SmartTabLayout as pages slide, and restyles
 * its weight, its colour and, for the selected tab, its indicator margins. transformPage maps a
 * page to a tab index through the PagerAdapter and finds that tab's text, dot and indicator views.
 * It then posts applyTabScale to the text view and passes the page on to any extra transformers.
 * The caller keeps selectedPosition current through setSelectedPosition; until that is called it
 * stays -1, and the margin and visibility rules treat no tab as selected.
 */
package com.cydanix.feature.echo.echo_api.other.tablayout

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.kit.dpToPx
import app.ids.ResourceIds
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.daltavia.core.uikit.view.IViewPagerTransformer
import kotlin.math.abs

/**
 * 支持标签文字放大效果的[ViewPager.PageTransformer]
 */
class TabScaleTransformer(
        private val tabLayout: SmartTabLayout?,
        private val pagerAdapter: PagerAdapter?,
        private val textSelectSize: Float,
        private val textUnSelectSize: Float,
        private val defaultTextColor: String?,
        private val selectedTextColor: String?) : ViewPager.PageTransformer {

    /**
     * Negative pixel offset. The indicator's resting bottom margin is twice this value and its
     * resting start margin is this value once.
     */
    private val marginOffset: Int = -dpToPx(2.0f)

    /**
     * -1 means no tab has been marked selected yet.
     */
    private var selectedPosition: Int = -1

    /**
     * Extra transformers run for every page after the tab lookup, but they are skipped when the
     * tab has no text view.
     */
    var transformers: List<IViewPagerTransformer>? = null

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun transformPage(page: View, position: Float) {
        var tabPosition = 0
        pagerAdapter?.let {
            tabPosition = it.getItemPosition(page)
        }
        // PagerAdapter's default getItemPosition returns POSITION_UNCHANGED (-1), which this step
        // turns into tab 0.
        if (tabPosition < 0) {
            pagerAdapter?.let {
                tabPosition = it.getItemPosition(page) + 1
            }
        }
        val itemTab = tabLayout?.getTabAt(tabPosition)
        val itemTabTextView = itemTab?.findViewById<TextView>(ResourceIds.tabText)
        val itemTabPointView = itemTab?.findViewById<TextView>(ResourceIds.tabDot)
        val itemTabIndicatorView = itemTab?.findViewById<TextView>(ResourceIds.tabIndicator)
        itemTabTextView ?: return
        // Posting runs the restyle later on the UI thread. It uses the position captured here, not
        // a newer one.
        itemTabTextView.post {
            applyTabScale(position, itemTabTextView, this, tabPosition, itemTabIndicatorView, itemTabPointView)
        }
        transformers?.forEach {
            it.transformPage(page, position)
        }
    }

    private fun applyTabScale(position: Float, textView: TextView, tabScaleTransformer: TabScaleTransformer, tabPosition: Int, itemTabIndicatorView: TextView?, itemTabPointView: TextView?) {
        if (position in -1.0f..1.0f) {
            // The size eases linearly from selected to unselected as |position| grows. With 18 and
            // 14 sp at position 0.5, 18 - 2 = 16 sp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabScaleTransformer.textSelectSize - abs((tabScaleTransformer.textSelectSize - tabScaleTransformer.textUnSelectSize) * position))
            // 选中标签的指示器随滑动进度调整边距
            if (tabScaleTransformer.selectedPosition == tabPosition && itemTabIndicatorView?.isVisible == true) {
                val layoutParams = itemTabIndicatorView.layoutParams
                val lp = if (layoutParams is RelativeLayout.LayoutParams) layoutParams else null

                lp?.let {
                    // With marginOffset = -m, bottom = -2m - 4m(1 - |p|) and start = -m - 2m(1 - |p|).
                    // At p = 1 these equal the resting values set in the else branch. With m = 4
                    // px and p = 0.5 they are -16 and -8.
                    val bottomMargin = tabScaleTransformer.marginOffset * 2 - abs(tabScaleTransformer.marginOffset * 4 * (1 - abs(position)))
                    val marginStart = tabScaleTransformer.marginOffset - abs(tabScaleTransformer.marginOffset * 2 * (1 - abs(position)))
                    it.bottomMargin = bottomMargin.toInt()
                    it.marginStart = marginStart.toInt()
                    itemTabIndicatorView.layoutParams = it
                }
            }
            // A tab that is not the selected one loses its dot and indicator once its page sits
            // exactly at the centre.
            if (position == 0.0f && (tabScaleTransformer.selectedPosition == -1 || tabScaleTransformer.selectedPosition != tabPosition)) {
                itemTabPointView?.visibility = View.INVISIBLE
                itemTabIndicatorView?.visibility = View.INVISIBLE
            }
        } else {
            // Pages more than one width away get the unselected size, and the selected tab's
            // indicator goes back to its resting margins.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabScaleTransformer.textUnSelectSize)
            if (tabScaleTransformer.selectedPosition == tabPosition) {
                val layoutParams = itemTabIndicatorView?.layoutParams
                val lp = if (layoutParams is RelativeLayout.LayoutParams) layoutParams else null
                lp?.let {
                    it.bottomMargin = tabScaleTransformer.marginOffset * 2
                    it.marginStart = tabScaleTransformer.marginOffset
                    itemTabIndicatorView?.layoutParams = it
                }
            }
        }

        // The label is bold only while its page is within 0.7 of the centre. The same band picks
        // the selected colour below.
        if (position in -0.7..0.7) {
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        // Color.parseColor throws on a string it cannot parse. The default colour is set first so
        // that the selected colour below can override it inside the band.
        if (!tabScaleTransformer.defaultTextColor.isNullOrEmpty()) {
            textView.setTextColor(Color.parseColor(tabScaleTransformer.defaultTextColor))
        }
        if (position in -0.7..0.7 && !tabScaleTransformer.selectedTextColor.isNullOrEmpty()) {
            textView.setTextColor(Color.parseColor(tabScaleTransformer.selectedTextColor))
        }
    }

}
