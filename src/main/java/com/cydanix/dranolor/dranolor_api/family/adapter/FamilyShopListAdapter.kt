/*
 * Displays shop commodities in a RecyclerView, with every cell forced to the fixed width and
 * height given at construction. setData replaces the whole backing list and redraws all rows.
 * onCreateViewHolder inflates a cell whose holder looks up its views once, and onBindViewHolder
 * fills them for each position. Taps go through NoDoubleClickListener to a single optional
 * callback, which receives the bound item.
 */
package com.cydanix.dranolor.dranolor_api.family.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyShopCommodityBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import imageload.ImageLoader

class FamilyShopListAdapter(private val itemWith: Int, private val itemHeight: Int) :
    RecyclerView.Adapter<FamilyShopListAdapter.FamilyShopCommodityViewHolder>() {
    private val commodities = ArrayList<FamilyShopCommodityBean>()
    private var onItemClickListener: ((FamilyShopCommodityBean?) -> Unit)? = null
    fun setOnItemClickListener(clickListener: ((FamilyShopCommodityBean?) -> Unit)?) {
        this.onItemClickListener = clickListener
    }

    override fun getItemCount(): Int {
        return commodities.size
    }

    override fun onBindViewHolder(holder: FamilyShopCommodityViewHolder, position: Int) {
        // Size is written into the existing layout params on each bind, so recycled cells take the
        // constructor's size too.
        holder.itemLayout.layoutParams.width = itemWith
        holder.itemLayout.layoutParams.height = itemHeight
        val item = commodities.getOrNull(position)
        ImageLoader.load(holder.iconView, item?.icon, corner = true)
        holder.nameView.text = item?.name
        // If item or cost is null, Kotlin's nullable toString shows the text "null".
        holder.costView.text = item?.cost.toString()
        // A fresh listener is set on each bind and captures this row's item, so a recycled view
        // reports its current item.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onItemClickListener?.invoke(item)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyShopCommodityViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.family_shop_commodity_item, parent, false)
        return FamilyShopCommodityViewHolder(itemView)
    }

    fun setData(list: List<FamilyShopCommodityBean>?) {
        // A null list empties the adapter; the entries are copied, so later changes to the
        // caller's list need another setData call.
        commodities.clear()
        list?.let { commodities.addAll(it) }
        notifyDataSetChanged()
    }

    class FamilyShopCommodityViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val itemLayout: ConstraintLayout = v.findViewById(R.id.cl_commodity_root)
        val iconView: ImageView = v.findViewById(R.id.iv_commodity_icon)
        val nameView: TextView = v.findViewById(R.id.tv_commodity_name)
        val costView: TextView = v.findViewById(R.id.tv_commodity_cost)
    }
}
