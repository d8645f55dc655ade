/*
 * Shows a waiting list of players as rows with an avatar and a name, and uses a placeholder row
 * for entries that are not members. Each bind reads its entry from items through getItem and picks
 * the content by the entry's runtime type. getItemCount reports the size of the same list.
 */
package com.cydanix.dranolor.dranolor_api.gamematch.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.ItemRvShakePeopleWaitingListBinding
import imageload.ImageLoader

class GmShakePeoplePlayersAdapter : RecyclerView.Adapter<GmShakePeoplePlayersAdapter.ItemHolder>() {

    /**
     * This list holds mixed types. DranoLorMember entries show their avatar and name. Any other
     * entry shows a grey circle with "正在进入".
     */
    private val items = ArrayList<Any>()
    /**
     * Both branches set the image and the text, so a recycled holder never keeps an earlier
     * member's avatar or name.
     */
    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = getItem(position)
        if (item is DranoLorMember) {
            ImageLoader.load(
                holder.binding.avatar, item.avatar, isCircle = true
            )
            // nameText is nullable in the generated binding, so a layout without that view skips
            // the name.
            holder.binding.nameText?.text = item.nickname
        } else {
            holder.binding.run {
                avatar.setImageResource(R.drawable.ft_shape_circlr_gray_704b)
                nameText?.text = "正在进入"
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(
            ItemRvShakePeopleWaitingListBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    /**
     * Throws for positions outside items; RecyclerView passes only positions below getItemCount.
     */
    fun getItem(position: Int) = items[position]

    override fun getItemCount(): Int {
        return items.size
    }

    class ItemHolder(val binding: ItemRvShakePeopleWaitingListBinding) :
        RecyclerView.ViewHolder(binding.root)
}
