/*
 * Shows sub-categories as icon-and-title rows where exactly one can be picked, keeping the choice
 * in each bean's selected flag. The caller must assign context before rows are created and should
 * assign items. Tapping an unselected row clears all the flags, marks that row, redraws the list
 * and calls onCategorySelected; tapping the row that is already selected only records the click.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import imageload.ImageLoader
import app.kit.dpToPx
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.core.common.data.live.PublicLiveCategoryBean
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorDrawables
import app.ids.LayoutIds

class PublicLiveSubCategoryAdapter : RecyclerView.Adapter<PublicLiveSubCategoryAdapter.SubCategoryViewHolder>() {
    /**
     * Must be set before the first onCreateViewHolder; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * A plain property, so assigning a new list does not refresh the view by itself.
     */
    var items : List<PublicLiveCategoryBean>? = null
    /**
     * Receives this adapter, so one handler can tell several adapters apart, along with the picked
     * bean and its position at bind time.
     */
    var onCategorySelected: ((adapter: PublicLiveSubCategoryAdapter, category: PublicLiveCategoryBean?, position: Int) -> Unit)? = null

    override fun onBindViewHolder(holder: SubCategoryViewHolder, position: Int) {
        val bean = items?.get(position)
        // Icons are drawn with 8dp rounded corners.
        ImageLoader.loadImage(holder.icon, bean?.game_icon, corner = dpToPx(8))
        holder.title.text = bean?.tag_name
        if(bean?.selected == true){
            holder.title.setTextColor(Color.parseColor("#333333"))
            // The highlight drawable is used only on the selected row; other rows get a
            // transparent background so recycled views do not keep it.
            holder.container?.setBackgroundResource(DranolorDrawables.subcategory_item_background)
        }else{
            holder.title.setTextColor(Color.parseColor("#666666"))
            holder.container?.setBackgroundColor(Color.TRANSPARENT)
        }
        holder.itemView.setOnClickListener {
            // Returning early keeps repeated taps on the current choice from firing the callback
            // again.
            if(bean?.selected == true){
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }

            items?.forEach { it.selected = false }
            bean?.selected = true
            // Redraws every row, because the previously selected row may be anywhere in the list.
            notifyDataSetChanged()
            onCategorySelected?.invoke(this, bean, position)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoryViewHolder {
        return SubCategoryViewHolder(LayoutInflater.from(context).inflate(LayoutIds.subCategoryItem, parent, false))
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Views are looked up once per holder and reused on every bind.
     */
    class SubCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // 图标
        var icon = view.findViewById<ImageView>(DranolorApiConstants.icon)
            private set

        private var badge = view.findViewById<ImageView>(DranolorApiConstants.badge)

        // 标题
        var title = view.findViewById<TextView>(DranolorApiConstants.title)
            private set

        // 分类容器
        var container = view.findViewById<LinearLayout>(DranolorApiConstants.container)
            private set
    }
}
