package com.daltavia.core.uikit.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/** A row of text tabs over a ViewPager: the selected tab's title is bold at the selected size (sp), the others at the normal size. */
class UiKitTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var selectedSize = 16f
    private var normalSize = 14f

    fun setTabSize(selectedSize: Float, normalSize: Float) {
        this.selectedSize = selectedSize
        this.normalSize = normalSize
    }

    /** One tab per title, [padding] px on each side; a tap turns the pager to its page. */
    fun setViewPager(context: Context, pager: ViewPager?, titles: List<String>, padding: Int) {
        removeAllViews()
        titles.forEachIndexed { index, title ->
            addView(TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                setPadding(padding, 0, padding, 0)
                setOnClickListener { pager?.currentItem = index }
            }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
        pager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
        select(pager?.currentItem ?: 0)
    }

    private fun select(position: Int) {
        for (i in 0 until childCount) {
            val tab = getChildAt(i) as? TextView ?: continue
            tab.isSelected = i == position
            tab.textSize = if (i == position) selectedSize else normalSize
            tab.typeface = if (i == position) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }
}
