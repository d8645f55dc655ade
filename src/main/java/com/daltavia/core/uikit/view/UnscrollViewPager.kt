/*
 * A ViewPager whose touch paging can be switched off. While mLimitScroll is true, which is the
 * default, it neither intercepts nor consumes touches, so they reach its children; setting it to
 * false restores normal swiping.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * 限制viewpager滑动
 */
class UnscrollViewPager @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) : ViewPager(context, attr) {
    var mLimitScroll = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (mLimitScroll) false else super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (mLimitScroll) false else super.onTouchEvent(ev)
    }
}
