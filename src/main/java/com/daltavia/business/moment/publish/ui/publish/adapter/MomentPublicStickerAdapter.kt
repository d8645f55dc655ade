/*
 * Displays a list of sticker image paths in a RecyclerView, one rounded image per row. Each bind
 * loads the path at its position with a placeholder, corners of 9dp converted to pixels for the
 * current screen, and the automatic cache strategy. A tap only reports a click to tracking.
 * Nothing is selected and no navigation happens in this adapter.
 */
package com.daltavia.business.moment.publish.ui.publish.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.imageload.CacheStrategy
import imageload.ImageLoader
import com.luck.picture.lib.tools.ScreenUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import peltetro.ResourceIdsFour
import peltetro.ResourceIdsThree
import resources.ResourceLayouts
import java.util.ArrayList

/**
 * 表情弹框的适配器
 *
 * @property context [Context]
 * @property stickers [ArrayList]<[String]>?
 */
class MomentPublicStickerAdapter(var context: Context, private var stickers: ArrayList<String>?) :
    RecyclerView.Adapter<MomentPublicStickerAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(ResourceLayouts.layout_sticker_item, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // roundCorners takes pixels, so 9dp is converted first. On a screen with density 3 it
        // becomes about 27px.
        ImageLoader.display(
            view = holder.imageView,
            path = stickers?.get(position),
            placeholderSrc = ResourceIdsThree.ic_icon_emoji_defalt,
            isCircle = false,
            roundCorners = ScreenUtils.dip2px(context, 9f),
            cacheStrategy = CacheStrategy.AUTO
        )
        holder.itemView.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it as View?)
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so no bind asks for a position in a missing list.
        return stickers?.size ?: 0
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(ResourceIdsFour.sticker_image_view)
        val itemRoot: View = view
    }
}
