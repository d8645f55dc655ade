/*
 * Supplies pager pages from grid-list fragments that are all created up front. Page 0 uses
 * defaultSingleType, and pages 1 and 2 use types 1 and 2 unless MediaSelector.isNotifyOnChange is
 * set. That gives either one page or three.
 */
package com.daltavia.photo.album.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.media.picker.MediaSelector
import com.daltavia.photo.album.PhotoAlbumGridListFragment

class PaViewPagerAdapter(fragmentActivity: FragmentActivity, defaultSingleType: Int) : FragmentStateAdapter(fragmentActivity) {

    val fragments = SparseArray<PhotoAlbumGridListFragment>()

    init {
        fragments.put(0, PhotoAlbumGridListFragment.newInstance(defaultSingleType))
        if (!MediaSelector.instance.isNotifyOnChange) {
            fragments.put(1, PhotoAlbumGridListFragment.newInstance(1))
            fragments.put(2, PhotoAlbumGridListFragment.newInstance(2))
        }
    }

    /**
     * Returns the prebuilt instance, so the one stored in fragments is the one the pager shows.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount() = fragments.size()

}
