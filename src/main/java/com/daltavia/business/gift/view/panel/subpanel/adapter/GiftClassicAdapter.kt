/*
 * Binds gifts into grid cells built by AsyncGiftInflater and reports each tap to the panel
 * listener with the cell's screen center. Blank cells keep their grid slot but are hidden and
 * ignore taps.
 */
package com.daltavia.business.gift.view.panel.subpanel.adapter

import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gift.inflate.AsyncGiftInflater
import com.mltech.cyrerex.R
import imageload.loadImage

/** The classic gift grid: icon, name and price per cell; the selected cell is raised. */
class GiftClassicAdapter : GiftBaseAdapter<GiftClassicAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.gift_item_image)
        val name: TextView = view.findViewById(R.id.gift_item_name)
        val price: TextView = view.findViewById(R.id.gift_item_price)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(AsyncGiftInflater.getGiftItemView(parent))

    override fun bindGiftItem(holder: Holder, position: Int) {
        val gift = gifts[position]
        // A recycled blank cell comes back INVISIBLE and with no click listener, so both are reset
        // here.
        holder.itemView.visibility = View.VISIBLE
        holder.image.loadImage(gift.icon_url)
        holder.name.text = gift.name
        holder.price.text = gift.price.toString()
        holder.itemView.isSelected = position == selectedPosition
        holder.itemView.setOnClickListener { v ->
            val loc = IntArray(2).also { v.getLocationOnScreen(it) }
            // The point is the cell's center on screen: a cell at (100, 400) sized 200 x 240 gives
            // (200, 520).
            val point = PointF(loc[0] + v.width / 2f, loc[1] + v.height / 2f)
            // The position is read at tap time because the bound one can be stale; NO_POSITION
            // means the row is gone or awaiting layout.
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            // A tap on the gift already selected sends it again.
            if (pos == selectedPosition) panelListener?.onGiftDoubleClick(gift, pos, point)
            else panelListener?.onGiftClick(gift, pos, point)
        }
    }

    override fun bindBlankItem(holder: Holder) {
        holder.itemView.setOnClickListener(null)
        holder.itemView.isSelected = false
        // INVISIBLE, not GONE, so the blank still takes up its grid slot.
        holder.itemView.visibility = View.INVISIBLE
    }
}
