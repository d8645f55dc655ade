/*
 * Shows relationship backgrounds as a three-column grid of cards, each with a preview image, a
 * level label and a lock overlay. Each bind resizes the item to a width computed once at
 * construction. It also wires a click through NoDoubleClickListener that hands the bound
 * background to the listener set through setOnBgClickListener.
 */
package com.daltavia.business.moment.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.business.moment.bean.CpRelationWallData
import com.daltavia.core.common.listeners.NoDoubleClickListener
import imageload.ImageLoader
import res.R
import app.core.DimenUtils
import display.ScreenUtils

class CpRelationBgListAdapter(private val context: Context, private var bgList: List<CpRelationWallData.RelationBg>?): RecyclerView.Adapter<CpRelationBgListAdapter.ItemBgHolder>() {

    // Three columns: 16dp outer padding on each side and two 6dp gaps
    private var itemWidth = (ScreenUtils.getScreenWidth(context) - DimenUtils.dp(16) * 2 - DimenUtils.dp(6) * 2) / 3

    /**
     * Read when the click happens, not at bind time, so a listener set after binding still
     * receives clicks; while null, clicks do nothing.
     */
    private var bgClickListener: ((CpRelationWallData.RelationBg?) -> Unit)? = null

    override fun onBindViewHolder(holder: ItemBgHolder, position: Int) {
        holder.itemView.layoutParams.width = itemWidth
        holder.cardView.layoutParams.width = itemWidth
        // The height keeps a 106:85.8 card ratio; for example, an itemWidth of 212 px gives
        // 212*85.8/106 = 171.6, truncated to 171 px.
        holder.cardView.layoutParams.height = (itemWidth*85.8f/106).toInt()
        // getOrNull yields null for an out-of-range position, and every later use in this method
        // tolerates a null item.
        val bgData = bgList?.getOrNull(position)
        ImageLoader.load(holder.previewImage, bgData?.preview_url)
        // The lock overlay is hidden only for unlocked backgrounds that have not expired
        if(bgData?.is_unlock == true && bgData?.is_expire == false) {
            holder.bgContainer.isGone = true
        } else {
            // A null item, or one whose flags are null, also lands here, so the lock overlay
            // shows.
            holder.bgContainer.isVisible = true
        }
        // A missing rank is shown as Lv.0.
        holder.rankText.text = "Lv.${bgData?.rank ?: 0}"

        holder.itemView.setOnClickListener(object: NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                bgClickListener?.invoke(bgData)
            }

        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemBgHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_cp_relation_bg_item, parent, false)
        return ItemBgHolder(view)
    }

    fun setOnBgClickListener(listener: ((CpRelationWallData.RelationBg?) -> Unit)?) {
        bgClickListener = listener
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so nothing is bound.
        return bgList?.size ?: 0
    }

    class ItemBgHolder(var rootView: View) : RecyclerView.ViewHolder(rootView) {
        var previewImage: ImageView = itemView.findViewById(R.id.preview_image)
        var bgContainer: FrameLayout = itemView.findViewById(R.id.bg_container)
        var rankText: TextView = itemView.findViewById(R.id.rank_text)
        var cardView: CardView = itemView.findViewById(R.id.card_view)
    }
}
