/*
 * Supplies pages to a view pager from the public fragments list, one page per entry in list order,
 * and only the visible page is resumed; after changing the list, the owner must call
 * notifyDataSetChanged so the pager picks up the new count.
 */
package com.daltavia.business.moment.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MomentPreviewFragmentAdapter(fgManager: FragmentManager) :
    FragmentPagerAdapter(fgManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    val fragments = ArrayList<Fragment>()

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}
