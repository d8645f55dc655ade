/*
 * Shows ConveneOption entries as text chips in a RecyclerView. Selection lives in each option's
 * selected flag inside the options list, which the adapter changes directly on click. Binding
 * reads that flag to choose either bold, blue-outlined styling or plain grey styling. Each click
 * clears or moves the selection so that at most one option stays selected, rebinds every row, and
 * passes the tapped position to onItemSelectedCallback.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.ConveneOption
import com.daltavia.core.uikit.view.stateview.StateTextView

/**
 * A null options list is allowed and shows as an empty list, because getItemCount returns 0.
 */
class SendLocationListAdapter(var context: Context, var options: MutableList<ConveneOption>?) :
    RecyclerView.Adapter<SendLocationListAdapter.OptionHolder>() {

    class OptionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: StateTextView = view.findViewById(R.id.daltavia_id_text)
    }

    /**
     * Called with the tapped position after every click, including a click that deselects, so the
     * receiver has to read the option's selected flag to tell the two cases apart.
     */
    var onItemSelectedCallback: ((selectedIndex: Int) -> Unit)? = null

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        val option = options?.get(position)
        holder.textView.text = option?.option
        if (option?.selected == true) {
            holder.textView.setTypeface(Typeface.DEFAULT_BOLD)
            holder.textView.setTextColor(Color.parseColor("#333333"))
            holder.textView.normalStrokeColor = Color.parseColor("#B3DBFF")
            holder.textView.normalBackgroundColor = Color.parseColor("#EBF5FF")
            holder.textView.pressedBackgroundColor = Color.parseColor("#EBF5FF")
        } else {
            holder.textView.setTypeface(Typeface.DEFAULT)
            holder.textView.setTextColor(Color.parseColor("#666666"))
            holder.textView.normalStrokeColor = Color.parseColor("#EDEDED")
            holder.textView.normalBackgroundColor = Color.parseColor("#FFFFFF")
            holder.textView.pressedBackgroundColor = Color.parseColor("#FFFFFF")
        }
        // Clicking the selected option clears it; clicking any other option first clears every
        // option, then selects that one.
        holder.textView.setOnClickListener {
            if (option?.selected == true) {
                option.selected = false
            } else {
                options?.forEach { t ->
                    t.selected = false
                }
                option?.selected = true
            }
            // The whole list is rebound because rows other than the tapped one may have lost their
            // selection.
            notifyDataSetChanged()
            onItemSelectedCallback?.invoke(position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionHolder {
        return OptionHolder(
            LayoutInflater.from(context).inflate(
                R.layout.dranolor_api_poup_send_location_option,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return options?.size ?: 0
    }
}
