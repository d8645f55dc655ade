/*
 * Lists the send counts from menuList as padded, centered text rows inside a popup. A tap calls
 * listener with the row's position and item, then dismisses popupWindow. Reassigning menuList does
 * not refresh the list by itself.
 */
package com.daltavia.business.gift.view.panel.subpanel.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.config.bean.GiftNumSelectItem

/** The send-count menu of the gift panel: one row per count; a click reports the item and closes the popup. */
class GiftSendNumPopupMenuListAdapter(
    var menuList: List<GiftNumSelectItem>?,
    var popupWindow: PopupWindow?
) : RecyclerView.Adapter<GiftSendNumPopupMenuListAdapter.NumViewHolder>() {

    interface OnItemSelectedListener {
        fun onItemSelected(position: Int, item: GiftNumSelectItem?)
    }

    var listener: OnItemSelectedListener? = null

    /**
     * A null menuList shows no rows.
     */
    override fun getItemCount(): Int = menuList?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = NumViewHolder(TextView(parent.context).apply {
        gravity = Gravity.CENTER
        // These padding values are in pixels.
        setPadding(24, 16, 24, 16)
    })

    override fun onBindViewHolder(holder: NumViewHolder, position: Int) {
        val item = menuList?.get(position)
        holder.numView.text = item?.num?.toString()
        holder.itemView.setOnClickListener {
            // The listener runs before the popup closes, so it still sees the popup open.
            listener?.onItemSelected(position, item)
            popupWindow?.dismiss()
        }
    }

    class NumViewHolder(val numView: TextView) : RecyclerView.ViewHolder(numView)
}
