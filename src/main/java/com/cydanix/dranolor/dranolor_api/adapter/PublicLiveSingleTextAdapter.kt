/*
 * Lays out text tabs four per row and tracks which ones are picked, storing the choice in each
 * item's own selected flag in the shared list. A maxCount of 1 gives single choice, a larger value
 * gives multiple choice with an upper limit, and an item named "不限" cannot be picked together with
 * any other item. After each change the adapter refreshes rows and reports the newly picked item
 * through the selection callback. blueStyle only switches the background drawables and text
 * colours.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import display.ScreenUtils
import app.env.ToastUtils
import app.kit.dpToPx
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.feature.config.bean.IdAndName
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorDrawables
import app.ids.LayoutIds

class PublicLiveSingleTextAdapter(
    private val context: Context,
    private val items: List<IdAndName>?,
    private val maxCount: Int,
    private val blueStyle: Boolean = false
) : RecyclerView.Adapter<PublicLiveSingleTextAdapter.TtWallTabHolder>() {
    private var onSelected: ((IdAndName?) -> Unit)? = null
    /**
     * Both starting values are dp; the width is overwritten in init, and the margin stays as the
     * gap between columns.
     */
    private var itemWidth = dpToPx(80)
    private var itemMargin = dpToPx(12)

    init {
        // Removes the two 16dp side paddings and the three gaps between four columns. For example,
        // on a 1080px screen where 16dp is 48px and 12dp is 36px, the width is (1080 - 96 - 108) /
        // 4 = 219px.
        itemWidth =
            (ScreenUtils.screenWidth(this.context) - dpToPx(16) * 2 - itemMargin * 3) / 4
    }

    override fun onBindViewHolder(holder: TtWallTabHolder, position: Int) {
        (holder.tabText?.layoutParams as? RecyclerView.LayoutParams)?.let {
            it.width = itemWidth
            // Positions 3, 7, 11 and so on end a row and get no end margin, so four tabs and three
            // gaps fill the width exactly.
            it.marginEnd = if (position > 0 && (position + 1) % 4 == 0) {
                0
            } else {
                itemMargin
            }
        }

        val bean = items?.get(position)
        holder.tabText.text = bean?.name
        // A null flag or a null item counts as not selected.
        if (bean?.selected == true) {
            holder.tabText.setBackgroundResource(if (blueStyle) DranolorDrawables.dranolor_api_tab_background_selected_blue else DranolorDrawables.dranolor_api_tab_background_selected)
            holder.tabText.setTextColor(if (blueStyle) Color.parseColor("#333333") else Color.WHITE)
            holder.tabText.typeface = Typeface.DEFAULT_BOLD
        } else {
            holder.tabText.setBackgroundResource(if (blueStyle) DranolorDrawables.dranolor_api_tab_background_normal_blue else DranolorDrawables.dranolor_api_tab_background)
            holder.tabText.setTextColor(if (blueStyle) Color.parseColor("#666666") else Color.WHITE)
            holder.tabText.typeface = Typeface.DEFAULT
        }
        holder.itemView.setOnClickListener {
            // In single-choice mode, tapping the tab that is already selected still clears and
            // reselects it and fires the callback; a maxCount of 0 or less makes taps only record
            // analytics.
            if (maxCount == 1) { //单选
                items?.forEach { it.selected = false }
                bean?.selected = true
                notifyDataSetChanged()
                onSelected?.invoke(bean)
            } else if (maxCount > 1) {  //多选
                // The count includes a selected "不限" item.
                val selectCount = items?.count { it.selected == true } ?: 0
                if (bean?.selected == true) {
                    // The last remaining selection cannot be removed, and removing one does not
                    // fire the callback.
                    if (selectCount > 1) {
                        bean?.selected = false
                        notifyItemChanged(position)
                    }
                } else {
                    // At the limit only "不限" can still be picked, because picking it clears every
                    // other item.
                    if (selectCount >= maxCount) {
                        if (bean?.name == "不限") {
                            items?.forEach { it.selected = false }
                            bean?.selected = true
                            notifyDataSetChanged()
                            onSelected?.invoke(bean)
                        } else {
                            // With maxCount 3 the message reads "最多可选3个".
                            ToastUtils.show("最多可选$maxCount" + "个")
                        }
                    } else {
                        // Picking "不限" clears everything else; picking another item clears only
                        // "不限". For example, with maxCount 2 and only "不限" selected, tapping A
                        // gives a count of 1, which is below 2, so "不限" is dropped and A becomes
                        // selected.
                        if (bean?.name == "不限") {
                            items?.forEach { it.selected = false }
                        } else {
                            items?.forEach {
                                if (it.name == "不限") {
                                    it.selected = false
                                }
                            }
                        }
                        bean?.selected = true
                        notifyDataSetChanged()
                        onSelected?.invoke(bean)
                    }
                }
            }
            // Analytics click tracking runs after every tap, whichever branch was taken.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TtWallTabHolder {
        return TtWallTabHolder(
            LayoutInflater.from(this.context).inflate(
                LayoutIds.tabItem,
                parent,
                false
            )
        )
    }

    /**
     * The callback gets only the item just picked, not the full set of selections.
     */
    fun setOnSelectedListener(listener: ((IdAndName?) -> Unit)?) {
        onSelected = listener
    }

    override fun getItemCount(): Int = items?.size ?: 0

    class TtWallTabHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        var tabText = rootView.findViewById<TextView>(DranolorApiConstants.tabText)
            private set
    }
}
