package com.daltavia.core.uikit.view

import android.view.View

/** One more effect a tab transformer applies to each page as the pager scrolls. */
interface IViewPagerTransformer {
    fun transformPage(page: View, position: Float)
}
