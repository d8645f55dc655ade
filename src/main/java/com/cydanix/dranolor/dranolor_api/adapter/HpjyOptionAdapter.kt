/*
 * Renders a list of ConveneOption entries as styled text chips and tracks selection only through
 * each option's selected flag. A click changes flags across the shared list, notifyDataSetChanged
 * rebinds every row so the styling follows the flags, and onSelectChanged reports the tapped
 * position. getSelectedOption reads the same flags back.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.ConveneOption
import com.daltavia.core.uikit.view.stateview.StateTextView

class HpjyOptionAdapter(
    private var context: Context,
    private var options: List<ConveneOption>?,
    private var itemWidth: Int,
    private var canCancel: Boolean
) : RecyclerView.Adapter<HpjyOptionAdapter.OptionHolder>() {

    /**
     * Fires after every click that changes a flag, with the tapped position, even when the tap
     * cleared the selection, so listeners should check getSelectedOption rather than assume that
     * position is now selected.
     */
    var onSelectChanged: ((selectPosition: Int) -> Unit)? = null

    class OptionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: StateTextView = itemView.findViewById<StateTextView>(R.id.hpjy_option_text_view)
    }

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        val item = options?.get(position)
        holder.textView.text = item?.option
        // Zero keeps the width from the inflated layout; any other value overrides it on every
        // bind.
        if (itemWidth != 0) {
            holder.textView.layoutParams.width = itemWidth

        }
        // Both branches set every style property so a recycled holder never keeps the look of the
        // row it showed before.
        if (item?.selected == true) {
            holder.textView.typeface = Typeface.DEFAULT_BOLD
            holder.textView.setTextColor(Color.parseColor("#333333"))
            holder.textView.setNormalStrokeColor(Color.parseColor("#B3DBFF"))
            holder.textView.setNormalBackgroundColor(Color.parseColor("#EBF5FF"))
            holder.textView.setPressedBackgroundColor(Color.parseColor("#EBF5FF"))
        } else {
            holder.textView.typeface = Typeface.DEFAULT
            holder.textView.setTextColor(Color.parseColor("#666666"))
            holder.textView.setNormalStrokeColor(Color.parseColor("#EDEDED"))
            holder.textView.setNormalBackgroundColor(Color.parseColor("#FFFFFF"))
            holder.textView.setPressedBackgroundColor(Color.parseColor("#FFFFFF"))
        }
        holder.textView.setOnClickListener {
            // Tapping the selected option clears it only when canCancel is true; otherwise the tap
            // is ignored and no callback fires.
            if (item?.selected == true){
                if (!canCancel) return@setOnClickListener
                item.selected = false
            } else {
                // Clearing all flags first leaves only the tapped option selected: with B
                // selected, tapping A leaves only A selected and reports position 0.
                options?.forEach {
                    it.selected = false
                }
                item?.selected = true
            }
            // A full refresh is needed because the previously selected row changed as well as this
            // one.
            notifyDataSetChanged()
            onSelectChanged?.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.hpjy_option_adapter, parent, false)
        return OptionHolder(view)
    }

    override fun getItemCount(): Int {
        return options?.size ?: 0
    }

    /**
     * Returns the first option whose flag is set, or null when none is set or options is null.
     */
    fun getSelectedOption(): ConveneOption? {
        return options?.firstOrNull { it.selected}
    }
}
