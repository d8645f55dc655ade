/*
 * Shows each PopupMenuModel title as a row. On a tap, the row is reported to the listener set
 * through setOnItemClickListener, and then the popup window passed in is dismissed. A null menu
 * list shows no rows, and a null listener or popup is simply skipped.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.msg.msg_api.R
import com.cydanix.msg.msg_common.bean.PopupMenuModel

/**
 * Text rows inside a popup menu; a click reports the row and then closes the popup.
 */
class PopupMenuListAdapter(
    private val context: Context?,
    private val menuList: List<PopupMenuModel>?,
    private val popupWindow: PopupWindow?
) : RecyclerView.Adapter<PopupMenuListAdapter.MenuViewHolder>() {

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * A null menu list counts as empty.
     */
    override fun getItemCount(): Int = menuList?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder =
        MenuViewHolder(LayoutInflater.from(context ?: parent.context).inflate(R.layout.msg_item_popup_menu, parent, false))

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        // getOrNull keeps a position past the end of the list from throwing; such a row shows no
        // title and reports a null item.
        val item = menuList?.getOrNull(position)
        holder.titleView.text = item?.title
        // The listener field is read when the tap happens, so a listener set after binding still
        // gets the click.
        holder.itemView.setOnClickListener {
            listener?.onItemClick(position, item)
            popupWindow?.dismiss()
        }
    }

    class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.menu_title)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: PopupMenuModel?)
    }
}
