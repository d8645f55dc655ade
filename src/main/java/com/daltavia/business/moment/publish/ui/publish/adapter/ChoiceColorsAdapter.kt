/*
 * Renders ChoiceColorsBean entries as color swatches in a RecyclerView and lets the user pick one.
 * Each bind fills the swatch from colorStr, with white getting a drawable background, and then
 * lays a selection or default image over it based on isSelected. A tap sends the bean to the
 * setOnColorSelected callback, moves isSelected to the tapped entry and redraws every row, so
 * selection state lives in the shared list and not in the views.
 */
package com.daltavia.business.moment.publish.ui.publish.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.business.moment.publish.ui.publish.bean.ChoiceColorsBean
import peltetro.ResourceIdsFour
import peltetro.ResourceIdsThree
import resources.ResourceLayouts

/**
 * @property mContext [Context]
 * @property colorList List<ChoiceColorsBean>?
 */
class ChoiceColorsAdapter(var mContext: Context, private var colorList: MutableList<ChoiceColorsBean>?) :
    RecyclerView.Adapter<ChoiceColorsAdapter.ColorViewHolder>() {

    // 选中颜色时的回调
    private var onColorSelected: ((ChoiceColorsBean?) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(ResourceLayouts.layout_choice_color_item, parent, false)
        return ColorViewHolder(view)
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val color = colorList?.get(position)

        // Matching ignores case, so both "#FFFFFF" and "#ffffff" get the drawable background
        // instead of a flat color fill.
        if (color?.colorStr?.lowercase() == "#ffffff") {
            holder.imageView.setBackgroundResource(ResourceIdsThree.moment_publish_choice_index_backgroud)
        } else {
            holder.imageView.setBackgroundColor(Color.parseColor(color?.colorStr))
        }
        // 设置选中状态的背景样式
        if (color?.isSelected == true) {
            if (color.colorStr?.lowercase() == "#ffffff") {
                holder.imageView.setImageResource(ResourceIdsThree.moment_publish_choice_white_select)
            } else {
                holder.imageView.setImageResource(ResourceIdsThree.moment_publish_choice_colors_select_bg)
            }

        } else {
            holder.imageView.setImageResource(ResourceIdsThree.ic_moment_edit_emoji_default)
        }
        holder.itemView.setOnClickListener {
            // 回调当前点击的颜色
            onColorSelected?.invoke(color)
            colorList?.forEach { it.isSelected = false }
            color?.isSelected = true
            // A full refresh is needed because the previously selected row, wherever it sits, must
            // also lose its mark.
            notifyDataSetChanged() // 刷新所有项
            SensorsDataAutoTrackHelper.trackViewOnClick(it as View)
        }
    }

    override fun getItemCount(): Int = colorList?.size ?: 0

    fun setOnColorSelected(callback: ((ChoiceColorsBean?) -> Unit)?) {
        onColorSelected = callback
    }

    class ColorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(ResourceIdsFour.image_view)
    }

}
