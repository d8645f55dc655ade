/*
 * Supplies a new, empty ArrayList of DynamicPopAnimationView on each invoke, never a shared list.
 */
package com.daltavia.business.moment.tourist.ui.fragment

import com.daltavia.business.moment.view.comment.DynamicPopAnimationView

object PopAnimationViewsSupplier : () -> ArrayList<DynamicPopAnimationView>{

    override fun invoke(): ArrayList<DynamicPopAnimationView> = arrayListOf()
}
