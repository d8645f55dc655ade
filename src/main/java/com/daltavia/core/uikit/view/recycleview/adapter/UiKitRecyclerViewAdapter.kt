package com.daltavia.core.uikit.view.recycleview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recycler.ItemBinder

/**
 * A list of [data] items, each drawn by the ItemBinder [createItemHolder] makes for its position:
 * the binder's view type is its layout (or the binder builds the view itself).
 */
abstract class UiKitRecyclerViewAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val data: MutableList<Any> = ArrayList()

    private val bindersByType = HashMap<Int, ItemBinder<*, out RecyclerView.ViewHolder>>()

    abstract fun createItemHolder(position: Int): ItemBinder<*, out RecyclerView.ViewHolder>

    fun getDataList(): MutableList<Any> = data

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int {
        val binder = createItemHolder(position)
        val type = binder.getViewType()
        bindersByType[type] = binder
        return type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = bindersByType[viewType]?.onCreateView(parent)
            ?: if (viewType > 0) LayoutInflater.from(parent.context).inflate(viewType, parent, false) else View(parent.context)
        return object : RecyclerView.ViewHolder(view) {}
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binder = createItemHolder(position) as ItemBinder<*, RecyclerView.ViewHolder>
        binder.adapter = this
        binder.bindViewHolder(holder, position)
    }

    /** Redraws the row showing [item]. */
    fun refreshItem(item: Any, binder: ItemBinder<*, *>? = null) {
        val index = data.indexOf(item)
        if (index >= 0) notifyItemChanged(index)
    }
}
