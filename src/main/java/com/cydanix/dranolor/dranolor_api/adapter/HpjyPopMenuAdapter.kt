/*
 * Shows ConveneOption labels as a pop menu in which the selected row gets a colored background and
 * white text. A tap clears every option's flag, selects the tapped one, refreshes all rows and
 * passes the item to the PopMenuListener. The tap changes anything only when no listener is set or
 * the listener's isLocked returns true.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.ConveneOption
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemHpjyPopMenuBinding

class HpjyPopMenuAdapter(
    private var context: Context,
    private var options: List<ConveneOption>?,
) : RecyclerView.Adapter<HpjyPopMenuAdapter.PopMenuHolder>() {

    private var listener: PopMenuListener? = null
    private var selectedOption: ConveneOption? = null

    /**
     * isLocked decides whether taps may change the selection; onOptionSelected runs after the
     * flags and rows are updated.
     */
    interface PopMenuListener {
        fun isLocked(): Boolean
        fun onOptionSelected(data: ConveneOption?)
    }
    class PopMenuHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: PublicLiveItemHpjyPopMenuBinding? = PublicLiveItemHpjyPopMenuBinding.bind(itemView)
    }

    fun setListener(listener: PopMenuListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: PopMenuHolder, position: Int) {
        val item = options?.get(position)
        holder.binding?.labelText?.text = item?.option
        // Both branches set background and text color so recycled rows do not keep another row's
        // highlight.
        if (item?.selected == true) {
            holder.itemView.setBackgroundColor(Color.parseColor("#0099E6"))
            holder.binding?.labelText?.setTextColor(Color.WHITE)
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT)
            holder.binding?.labelText?.setTextColor(Color.parseColor("#d9000000"))
        }
        holder.itemView.setOnClickListener {
            // With a listener set and isLocked returning false, the tap changes no flags,
            // refreshes nothing and sends no callback.
            if (listener==null || listener?.isLocked() == true) {
                options?.forEach { it.selected = false }
                item?.selected = true
                selectedOption=item
                // Every row is rebound because the previously selected row must lose its
                // highlight.
                notifyDataSetChanged()
                listener?.onOptionSelected(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopMenuHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.public_live_item_hpjy_pop_menu, parent, false)
        return PopMenuHolder(view)
    }

    override fun getItemCount(): Int {
        return options?.size ?: 0
    }
}
