/*
 * Shows a list of gifts as rows, each with an icon and a name. setData replaces the whole backing
 * list and redraws every row. onCreateViewHolder inflates item_b22 into a CpSpaceViewHolder, and
 * onBindViewHolder fills it from the gift at that position.
 */
package com.cydanix.space

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.keepsake.R
import imageload.ImageLoader

class CpRingsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val gifts = ArrayList<Gift>()

    override fun getItemCount(): Int {
        return gifts.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates a CpSpaceViewHolder for every view
        // type.
        val holder = viewHolder as CpSpaceViewHolder
        val data = gifts[position]
        ImageLoader.load(holder.iconView, data.icon_url)
        holder.nameView.text = data.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CpSpaceViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_b22,
                parent,
                false
            )
        )
    }

    /**
     * Null clears the list; the elements are copied into gifts, so later changes to the caller's
     * list are not seen until setData is called again.
     */
    fun setData(gift: List<Gift>?) {
        gifts.clear()
        gift?.let {
            gifts.addAll(it)
        }
        notifyDataSetChanged()
    }

    class CpSpaceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder and reused on every bind.
         */
        val iconView: ImageView = itemView.findViewById(R.id.iv_a57_icon)
        val nameView: TextView = itemView.findViewById(R.id.tv_a194_name)
    }
}
