/*
 * A generic list whose rows are drawn entirely from the caller's bind function. Row taps and
 * action taps go to two separate callbacks, each with the item. The data changes only through
 * setData, which replaces or appends, and through remove, and both refresh the whole list.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.R
import imageload.ImageLoader

/**
 * One row per item: round avatar, name and an action text. bind maps an item to
 * (avatar url, name, action text or null to hide it).
 */
class FamilySimpleRowAdapter<T>(
    private val bind: (T) -> Triple<String?, String?, String?>,
    private val onItemClick: (T) -> Unit,
    private val onActionClick: (T) -> Unit,
) : RecyclerView.Adapter<FamilySimpleRowAdapter.Holder>() {

    class Holder(v: View) : RecyclerView.ViewHolder(v) {
        val avatar: ImageView = v.findViewById(R.id.iv_avatar)
        val name: TextView = v.findViewById(R.id.tv_name)
        val action: TextView = v.findViewById(R.id.tv_action)
    }

    private val items = ArrayList<T>()

    /**
     * With append false the list is replaced, and with append true new rows go after the existing
     * ones. A null list with append false empties the adapter.
     */
    fun setData(list: List<T>?, append: Boolean = false) {
        if (!append) items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    fun remove(predicate: (T) -> Boolean) {
        // removeAll reports whether anything was removed, so a predicate that matches nothing
        // causes no refresh.
        if (items.removeAll(predicate)) notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_family_simple_row, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val (avatar, name, action) = bind(item)
        ImageLoader.load(holder.avatar, avatar, isCircle = true)
        holder.name.text = name.orEmpty()
        holder.action.text = action.orEmpty()
        // Only null hides the action. An empty string keeps an empty text that can still be
        // tapped.
        holder.action.visibility = if (action == null) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener { onItemClick(item) }
        holder.action.setOnClickListener { onActionClick(item) }
    }
}
