/*
 * Wraps a lambda in NoDoubleClickListener so that a view's click handler ignores repeat clicks
 * within the listener's default interval. Every other function here is an alias that calls
 * setOnSingleClickListener.
 */
package com.daltavia.core.common.kotlin_ext

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener

/** A click listener that drops repeat clicks within 500 ms. */
fun View.setOnSingleClickListener(onClick: (View) -> Unit) {
    // Each call installs a new listener with its own last-click time, replacing the view's earlier
    // click listener.
    setOnClickListener(object : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View) = onClick(v)
    })
}

fun View.onSingleClick(onClick: (View) -> Unit) = setOnSingleClickListener(onClick)

fun View.setSingleClick(onClick: (View) -> Unit) = setOnSingleClickListener(onClick)

fun View.onSafeClick(onClick: (View) -> Unit) = setOnSingleClickListener(onClick)

fun View.setOnSafeClickListener(onClick: (View) -> Unit) = setOnSingleClickListener(onClick)

fun View.throttleClick(onClick: (View) -> Unit) = setOnSingleClickListener(onClick)

fun View.noDoubleClick(onClick: (View) -> Unit) = setOnSingleClickListener(onClick)

fun View.setThrottleClick(onClick: (View) -> Unit) = setOnSingleClickListener(onClick)
