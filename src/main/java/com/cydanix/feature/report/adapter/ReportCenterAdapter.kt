/*
 * Shows report reasons as rows, each with a title, a selection indicator and a container whose
 * selected state and title color follow the item's isChecked flag. The caller must assign context
 * before the RecyclerView creates rows. The caller also fills reportList, and a null list gives
 * zero rows.
 */
package com.cydanix.feature.report.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.feature.report.R
import com.cydanix.msg.msg_common.bean.net.ReportCenterEntity.ReportData

class ReportCenterAdapter : RecyclerView.Adapter<ReportCenterAdapter.ItemViewHolder>() {

    var reportList: ArrayList<ReportData>? = null
    /**
     * Must be assigned before the first onCreateViewHolder call, because reading an unset lateinit
     * property throws.
     */
    lateinit var context: Context

    class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_report_type_layout, parent, false)
        return ItemViewHolder(view)

    }


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = reportList?.get(position)
        val textView = holder.view.findViewById<TextView>(R.id.tv_report_reasonTitle)
        textView.text = item?.title ?: ""
        holder.view.findViewById<View>(R.id.iv_report_reasonSelect).isSelected = item?.isChecked ?: false
        holder.view.findViewById<View>(R.id.layout_report_reason).isSelected = item?.isChecked ?: false
        // Both branches set a color, so a recycled row never keeps the title color of the row it
        // showed before.
        if (item?.isChecked == true) {
            holder.view.findViewById<TextView>(R.id.tv_report_reasonTitle).setTextColor(Color.parseColor("#FF2CB7ED"))
        } else {
            holder.view.findViewById<TextView>(R.id.tv_report_reasonTitle).setTextColor(Color.parseColor("#FF1D1D1D"))
        }



        // Tapping the row only reports the click to the analytics helper; the selected look comes
        // from isChecked in the bound data.
        holder.view.findViewById<View>(R.id.layout_report_reason).setOnClickListener()
        {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }

    override fun getItemCount(): Int {
        return reportList?.size ?: 0
    }


}
