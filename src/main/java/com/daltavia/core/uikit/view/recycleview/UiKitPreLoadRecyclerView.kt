/*
 * A RecyclerView with one built-in scroll listener that passes every scroll and every scroll-state
 * change to a single replaceable preload listener. Setting a listener replaces the previous one,
 * and null stops the forwarding. The internal listener stays registered for the whole life of the
 * view.
 */
package com.daltavia.core.uikit.view.recycleview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView that hands its scrolls to one [OnPreLoadScrollListener]. */
open class UiKitPreLoadRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    interface OnPreLoadScrollListener {
        fun onScrolled(view: RecyclerView, dx: Int, dy: Int)
        fun onScrollStateChanged(view: RecyclerView, newState: Int)
    }

    private var preLoadListener: OnPreLoadScrollListener? = null

    init {
        // Registered once in init, so setting the preload listener again and again never piles up
        // scroll listeners.
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                preLoadListener?.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                preLoadListener?.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    fun setOnPreLoadScrollListener(listener: OnPreLoadScrollListener?) {
        preLoadListener = listener
    }
}
