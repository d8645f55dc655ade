/*
 * Shows report reasons as selectable rows and forwards each row tap to an ItemSelectListener by
 * position. Data arrives through setReportList, which keeps the given reference and does not
 * notify, so the caller changes isChecked on the items and then refreshes the adapter. A checked
 * row shows the checked icon and, only when both tip strings are present, a tip panel. Unchecked
 * rows hide that panel.
 */
package com.cydanix.feature.report.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.feature.report.R
import com.cydanix.msg.msg_common.bean.net.ReportCenterEntity.ReportData

import app.util.isNullString

/**
 * mCallBack may be null; in that case a tap is only recorded by analytics.
 */
class ReportCenterNewAdapter(val mContext: Context,private val mCallBack: ItemSelectListener?) : RecyclerView.Adapter<ReportCenterNewAdapter.ItemViewHolder>() {

    private var reportList: ArrayList<ReportData>? = null

    class ItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_report_type_new_layout, parent, false)
        return ItemViewHolder(view)

    }


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = reportList?.get(position)
        val textView = holder.view.findViewById<TextView>(R.id.tv_report_reasonTitle)
        textView.text = item?.title ?: ""
        holder.view.findViewById<View>(R.id.iv_report_reasonCheck).isSelected = item?.isChecked ?: false
        holder.view.findViewById<View>(R.id.layout_report_reason).isSelected = item?.isChecked ?: false
        if (item?.isChecked == true) {
            holder.view.findViewById<ImageView>(R.id.iv_report_reasonCheck).setImageResource(R.drawable.icon_report_checked)
            // The tip panel needs both the title and the content; if either fails isNullString the
            // panel is hidden, so a recycled row cannot show stale tip text.
            if(!item.tip_desc_title.isNullString()&&!item.tip_desc_content.isNullString())
            {
                holder.view.findViewById<View>(R.id.layout_report_tip).visibility=View.VISIBLE
                holder.view.findViewById<TextView>(R.id.tv_report_tipTitle).text = item.tip_desc_title
                holder.view.findViewById<TextView>(R.id.tv_report_tipContent).text = item.tip_desc_content
            }else{
                holder.view.findViewById<View>(R.id.layout_report_tip).visibility=View.GONE
            }

        } else {
            // The unchecked branch also hides the tip panel, because a recycled row may have shown
            // it while checked.
            holder.view.findViewById<ImageView>(R.id.iv_report_reasonCheck).setImageResource(R.drawable.icon_report_unchecked)
            holder.view.findViewById<View>(R.id.layout_report_tip).visibility=View.GONE
        }

        holder.view.findViewById<View>(R.id.layout_report_reason).setOnClickListener()
        {
            // The position sent is the one this row was bound with.
            mCallBack?.onItemSelected(position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }

    /**
     * Stores the list as given; rows only change after the caller calls a notify method.
     */
    fun setReportList(list: ArrayList<ReportData>?)
    {
        this.reportList=list
    }

    override fun getItemCount(): Int {
        return reportList?.size ?: 0
    }

    interface ItemSelectListener {
        fun onItemSelected(position:Int)
    }
}
