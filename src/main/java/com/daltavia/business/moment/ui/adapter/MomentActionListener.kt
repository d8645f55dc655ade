/*
 * Callbacks to delete or add a widget at an index, or show a tip.
 */
package com.daltavia.business.moment.ui.adapter

interface MomentActionListener {
    fun onDelete(index: Int)
    fun onAddWidget(index: Int)
    fun onShowTip()
}
