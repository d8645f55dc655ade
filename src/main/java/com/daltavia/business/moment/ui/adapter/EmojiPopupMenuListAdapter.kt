/*
 * Fills the emoji row of a popup menu, with each item showing an emoji image. When the item's URL
 * is null or empty, it shows a bundled fallback icon instead. Tapping an icon reports the bound
 * position and emoji to itemClickListener, then dismisses the popup window passed to the
 * constructor. The first and last items get wider outer margins than the ones between them.
 */
package com.daltavia.business.moment.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.config.bean.MomentLikeEmojiBean
import app.kit.dpToPx
import imageload.ImageLoader
import res.R

class EmojiPopupMenuListAdapter(private var context: Context, private var menuList: List<MomentLikeEmojiBean>?, private var popupWindow: PopupWindow?) : RecyclerView.Adapter<EmojiPopupMenuListAdapter.MenuViewHolder>() {

    private val TAG = EmojiPopupMenuListAdapter::class.java.simpleName
    /**
     * Optional; while it is null, a tap only dismisses the popup.
     */
    var itemClickListener: ItemClickListener? = null


    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        // A null list gives a null item here, though getItemCount then returns 0, so binding does
        // not happen.
        val popupItemData = menuList?.get(position)
        if (popupItemData?.url.isNullOrEmpty()) {
            holder.iconImage.setImageResource(R.mipmap.expression_dynamic)
        } else {
            ImageLoader.load(holder.iconImage, popupItemData?.url, R.mipmap.expression_dynamic)
        }

        holder.iconImage?.setOnClickListener {
            itemClickListener?.onItemClick(position, popupItemData)
            popupWindow?.dismiss()
        }

        // Wider margins on the first and last items
        val marginStart = dpToPx(if(position == 0) 12 else 6)
        // The last index is size-1, so a single item is both first and last and gets 12dp on each
        // side; a null list gives -1, which no position matches.
        val marginEnd = dpToPx(if(position == (menuList?.size ?: 0)-1) 12 else 6)
        (holder.iconImage.layoutParams as? RelativeLayout.LayoutParams)?.marginStart = marginStart
        (holder.iconImage.layoutParams as? RelativeLayout.LayoutParams)?.marginEnd = marginEnd


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_pouptem_icon, parent, false)
        return MenuViewHolder(view)
    }

    override fun getItemCount(): Int {
        return menuList?.size ?: 0
    }

    class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconImage = itemView.findViewById<ImageView>(R.id.icon_image)
    }

    interface ItemClickListener {
        fun onItemClick(itemPosition: Int, bean: MomentLikeEmojiBean?)
    }
}
