/*
 * Acts as a ViewPager page transformer that restyles the SmartTabLayout tab matching each page as
 * it scrolls. On each call, the page's adapter position picks a tab, and three TextViews inside
 * that tab are looked up by id. A posted block then scales the text size with position, switches
 * bold and colour near the centre, and shifts the dot view's margins for the one tab set through
 * setNeedShowDotTabIndex. The two setters and the public transformers list are read on every call,
 * so changes to them apply from the next scroll frame. Any extra transformers run right after the
 * block is queued, with the same page and position.
 */
package com.daltavia.core.uikit.view

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.kit.ScreenUtils2
import app.resources2.ResourceIds
import com.ogaclejapan.smarttablayout.SmartTabLayout
import kotlin.math.abs
import logging.Logger2

class TabScaleTransformer(tabLayout: SmartTabLayout?, adapter: PagerAdapter?, textSelectSize: Float, textUnSelectSize: Float, defaultTextColor: String?, selectedTextColor: String?) : ViewPager.PageTransformer {

    private val TAG = TabScaleTransformer::class.java.simpleName
    private val tabLayout: SmartTabLayout?
    private val adapter: PagerAdapter?
    private val textSelectSize: Float
    private val textUnSelectSize: Float
    /**
     * Negative 2 dp converted to pixels; it is the base unit for all dot margins. For example, -4
     * px gives a resting bottom margin of -8 and a resting start margin of -4.
     */
    private val marginOffset: Int
    private val defaultTextColor: String?
    private var selectedTextColor: String? = null
    /**
     * -1 means no tab is chosen; otherwise this tab's dot margins animate and its dot is never
     * auto-hidden.
     */
    private var needShowDotTabIndex = -1
    private var needAutoHideDot = true
    @JvmField
    var transformers: List<IViewPagerTransformer>? = null

    init {
        this.tabLayout = tabLayout
        this.adapter = adapter
        this.textSelectSize = textSelectSize
        this.textUnSelectSize = textUnSelectSize
        marginOffset = -ScreenUtils2.dp2px(2f)
        this.defaultTextColor = defaultTextColor
        this.selectedTextColor = selectedTextColor
    }

    fun setNeedShowDotTabIndex(needShowDotTabLayoutIndex: Int) {
        needShowDotTabIndex = needShowDotTabLayoutIndex
    }

    fun setNeedAutoHideDot(needAutoHideDot: Boolean) {
        this.needAutoHideDot = needAutoHideDot
    }

    override fun transformPage(page: View, position: Float) {
        // With no adapter the tab is 0; a negative result is shifted up by one, so -1 maps to tab
        // 0.
        var tab = adapter?.getItemPosition(page) ?: 0
        Logger2.i(TAG, "transformPage :: position = $position, tab = $tab")
        if (tab < 0) {
            tab = adapter?.getItemPosition(page)?.plus(1) ?: 0
        }

        val textViewSelected = tabLayout?.getTabAt(tab)?.findViewById<TextView>(ResourceIds.resourceId2131303267)
        val rightTopNumberView = tabLayout?.getTabAt(tab)?.findViewById<TextView>(ResourceIds.resourceId2131302107)
        val dotView = tabLayout?.getTabAt(tab)?.findViewById<TextView>(ResourceIds.resourceId2131302008)
        // This early return also skips the extra transformers, not just the tab styling.
        if (textViewSelected === null) return

        // Styling is deferred to the view's message queue, so it runs after this call returns and
        // after the extra transformers below.
        textViewSelected.post {
                if (position <= 1f && position >= -1f) {
                    // With sizes 18 and 14, position 0.5 gives 18 - 2 = 16 sp, and ±1 gives 14.
                    textViewSelected.setTextSize(TypedValue.COMPLEX_UNIT_SP, (textSelectSize - Math.abs(((textSelectSize - textUnSelectSize) * (position))))) // 用于动态随 position 从 -1 到 1 改变字体大小
                    if (needShowDotTabIndex==tab&&dotView?.visibility == View.VISIBLE) {
                        val dotViewLayoutParams = dotView.layoutParams
                        if (dotViewLayoutParams is RelativeLayout.LayoutParams) {
                            dotViewLayoutParams.run {
                                // With marginOffset -4, position 0 gives a bottom margin of -8 -
                                // 16 = -24 and a start margin of -4 - 8 = -12. At ±1 they reach -8
                                // and -4, the same values the out-of-range branch sets, so the dot
                                // does not jump.
                                val mViewBottomMargin = (marginOffset * 2 - abs(marginOffset * 2 * 2 * (1-abs(position)))).toInt()
                                val mViewRightMargin = (marginOffset - abs((marginOffset * 2 * (1-abs(position))))).toInt()
                                bottomMargin = mViewBottomMargin
                                marginStart = mViewRightMargin
                            }
                            dotView.layoutParams = dotViewLayoutParams
                        }
                    }
                    Logger2.d(TAG,"TabScaleTransformer::needShowDotTabIndex = $needShowDotTabIndex, needAutoHideDot = $needAutoHideDot")
                    // Only an exact 0, a settled page, hides the number and dot views, and only
                    // for tabs other than the dot tab while auto-hide is on.
                    if(position==0f){
                        if (needShowDotTabIndex==-1||needShowDotTabIndex != tab ) {
                            if(needAutoHideDot) {
                                rightTopNumberView?.visibility = View.INVISIBLE
                                dotView?.visibility = View.INVISIBLE
                            }
                        }
                    }
                }else{
                textViewSelected.setTextSize(TypedValue.COMPLEX_UNIT_SP, (textUnSelectSize))
                when(needShowDotTabIndex){
                    tab -> {
                        val dotViewLayoutParams = dotView?.layoutParams
                        if (dotViewLayoutParams is RelativeLayout.LayoutParams) {
                            dotViewLayoutParams.run {
                                bottomMargin = marginOffset * 2
                                marginStart = marginOffset
                            }
                            dotView?.layoutParams = dotViewLayoutParams
                        }
                    }
                    else -> {

                    }
                }
            }
            // The ±0.7 band is wider than half a swipe, so at ±0.5 both neighbouring tabs are
            // bold.
            if (position >= -0.7 && position <= 0.7) {
                textViewSelected.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            } else {
                textViewSelected.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }
            // The default colour is applied first and the block below overrides it near the
            // centre. A null or empty string leaves the colour as it is, and parseColor throws on
            // an unparsable value.
            if(!defaultTextColor.isNullOrEmpty()){
                textViewSelected.setTextColor(Color.parseColor(defaultTextColor))
            }
            if (position >= -0.7 && position <= 0.7) {
                if(!selectedTextColor.isNullOrEmpty()) {
                    textViewSelected.setTextColor(Color.parseColor(selectedTextColor))
                }
            }
        }
        // Each chained transformer gets the same page and position, in list order.
        transformers?.let { trans ->
            if(trans.isNotEmpty()){
                for (t in trans){
                    t.transformPage(page, position)
                }
            }
        }
    }
}
