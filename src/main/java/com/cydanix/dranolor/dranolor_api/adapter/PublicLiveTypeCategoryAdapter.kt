/*
 * Shows a horizontal row of scene tiles, each with an icon and a name, sized by the caller through
 * itemWidth. The caller fills scenes, sets context and sets onSceneClick. Binding reads each
 * Scene's selected flag to choose the tile's height, padding, background and bold title. A click
 * only reports the tile and never changes that flag, so the caller must update the scenes and
 * notify the adapter before the highlight moves.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.feature.config.bean.Scene
import app.ids.DrawableIds
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import app.ids.LayoutIds
import imageload.load
import app.kit.dpToPx

class PublicLiveTypeCategoryAdapter :
    RecyclerView.Adapter<PublicLiveTypeCategoryAdapter.FirstCategoryViewHolder>() {

    /**
     * A null list gives zero rows, and the last-item check in onBindViewHolder treats it as size
     * 0.
     */
    var scenes: List<Scene>? = null

    var itemWidth: Int = 0

    var onSceneClick: ((PublicLiveTypeCategoryAdapter, Scene?, Int) -> Unit)? = null

    /**
     * Must be set before the first row is created, because onCreateViewHolder takes its inflater
     * from this context rather than from the parent.
     */
    var context: Context? = null

    override fun onBindViewHolder(holder: FirstCategoryViewHolder, position: Int) {
        val scene = scenes?.getOrNull(position)

        (holder.itemView.layoutParams as? RecyclerView.LayoutParams)?.run {
            width = itemWidth
            // Spaces tiles 8dp apart with no trailing gap. With three scenes, positions 0 and 1
            // get 8dp and position 2 gets 0.
            marginEnd = if ((position + 1) != (scenes?.size ?: 0)) {
                8.dpToPx()
            } else {
                0
            }
            // A selected tile is 53dp tall with 5dp of bottom padding, so its content keeps the
            // 48dp of an unselected tile and the extra height sits below it.
            height = if (scene?.selected == true) {
                53.dpToPx()
            } else {
                48.dpToPx()
            }
        }

        if (scene?.selected == true) {
            holder.itemView.setPadding(0, 0, 0, 5.dpToPx())
        } else {
            holder.itemView.setPadding(0, 0, 0, 0)
        }

        holder.icon.load(scene?.game_icon)

        holder.title?.setText(scene?.name)
        if (scene?.selected == true) {
            holder.itemView.setBackgroundResource(DrawableIds.categorySelectedBackground)
            holder.title.typeface = Typeface.DEFAULT_BOLD
        } else {
            holder.itemView.setBackgroundResource(DrawableIds.categoryNormalBackground)
            holder.title.typeface = Typeface.DEFAULT
        }

        // The caller's handler receives the adapter, the scene and the bound position, and runs
        // before the analytics tracking call.
        holder.itemView.setOnClickListener { v ->
            onSceneClick?.invoke(this@PublicLiveTypeCategoryAdapter, scene, position)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FirstCategoryViewHolder {
        val inflate = LayoutInflater.from(context)
            .inflate(LayoutIds.publicLiveTypeCategoryItem, parent, false)
        return FirstCategoryViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return scenes?.size ?: 0
    }

    class FirstCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon = view.findViewById<ImageView>(DranolorApiConstants.categoryIcon)
        val title = view.findViewById<TextView>(DranolorApiConstants.categoryTitle)
    }
}
