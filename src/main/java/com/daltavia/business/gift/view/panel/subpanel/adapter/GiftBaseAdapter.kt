/*
 * Base for gift sub-panel adapters: setup copies the given gifts into the adapter's own list, and
 * each position is then bound either as a gift or as a blank cell through the two abstract hooks.
 * It also holds the selected gift and position, and redraws the affected rows when the selection
 * changes. In horizontal orientation every bound row is given itemWidth as its width.
 */
package com.daltavia.business.gift.view.panel.subpanel.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.gift.Gift
import com.daltavia.business.gift.common.panel.IGiftSubPanel
import app.gift.config.PageName
import game.logging.Logger
import app.util.isNullString

abstract class GiftBaseAdapter<T : RecyclerView.ViewHolder> : IGiftSubPanel.IAdapter<T>() {
    val tag: String = GiftBaseAdapter::class.java.simpleName
    var itemWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT
    var context: Context? = null
    val gifts = mutableListOf<Gift>()
    var selectedGift: Gift? = null
    var selectedPosition: Int? = null
    var config: PageName? = null
    /**
     * When positive, this replaces the gift count as the row count, so positions at or past
     * gifts.size bind as blank; for example 8 with 5 gifts gives 3 blank cells.
     */
    var fixedItemCount = 0
    var orientation = IGiftSubPanel.Orientation.HORIZONTAL
    var panelListener: IGiftSubPanel.SubPanelListener? = null

    override fun setup(context: Context?, gifts: MutableList<Gift>?, config: PageName?, orientation: IGiftSubPanel.Orientation) {
        Logger.shared().i(tag, "setData::orientation=${orientation.name} size=${gifts?.size.toString()} ")
        this.context = context
        this.config = config
        // Clearing first makes a repeated setup replace the gifts instead of appending; a null
        // list leaves the adapter empty.
        this.gifts.clear()
        this.orientation = orientation
        gifts?.let {
            this.gifts.addAll(it)
        }
    }

    override fun getItemCount(): Int {
        return if (fixedItemCount > 0) fixedItemCount else gifts.size
    }

    override fun highlightGift(gift: Gift?) {
        // Records the gift only, leaving selectedPosition unchanged and redrawing no row.
        selectedGift = gift
    }

    override fun getSelectItem() = selectedGift

    override fun getSelectPosition() = selectedPosition

    override fun setSelectItem(gift: Gift?, selectPosition: Int) {
        selectedGift = gift
        // Redraws the old row before moving the selection, so it loses its highlight while the new
        // row gains it.
        selectedPosition?.let {
            notifyItemChanged(it)
        }
        selectedPosition = selectPosition
        selectedPosition?.let {
            notifyItemChanged(it)
        }
    }

    override fun setListener(l: IGiftSubPanel.SubPanelListener?) {
        panelListener = l
    }

    override fun onBindViewHolder(holder: T, position: Int) {
        if (orientation == IGiftSubPanel.Orientation.HORIZONTAL) {
            applyItemWidth(holder.itemView)
        }
        // The size check keeps fixedItemCount padding from indexing past the list; a gift whose id
        // is null or not above zero, or whose name is empty, also shows blank, so id 0 gives a
        // blank cell.
        if (position < gifts.size && gifts[position]?.id ?: 0 > 0 && !isNullString(gifts[position]?.name)) {
            Logger.shared().d(tag, "onBindViewHolder:: position=$position showItem")
            bindGiftItem(holder, position)
        } else {
            Logger.shared().d(tag, "onBindViewHolder:: position=$position showBlankItem")
            bindBlankItem(holder)
        }
    }

    abstract fun bindGiftItem(holder: T, position: Int)

    abstract fun bindBlankItem(holder: T)


    fun applyItemWidth(itemView: View) {
        itemView.layoutParams?.apply {
            width = itemWidth
        } ?: return
        // Reassigning the same params object makes the view request a layout, so the new width
        // takes effect.
        itemView.layoutParams = itemView.layoutParams
        Logger.shared().d(tag, "onBindViewHolder :: itemWidth = $itemWidth")
    }
}
