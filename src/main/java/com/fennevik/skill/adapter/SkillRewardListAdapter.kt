/*
 * Lists reward gifts in a single view type. `setData` replaces the backing list and rebinds every
 * row. Each row loads the gift's icon and shows its name joined to its count.
 */
package com.fennevik.skill.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import imageload.ImageLoader
import com.fennevik.skill.skill_main.databinding.ItemViewSkillRewardBinding
import com.cydanix.core.common.data.gift.Gift

class SkillRewardListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Private, and only `setData` changes it, so `getGift` positions always match what the view
     * last saw.
     */
    private val gifts = arrayListOf<Gift>()

    class SkillRewardViewHolder(val binding: ItemViewSkillRewardBinding) :
        RecyclerView.ViewHolder(binding.root)


    fun getGift(position: Int): Gift {
        return gifts[position]
    }

    override fun getItemCount(): Int {
        return gifts.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // `onCreateViewHolder` only creates `SkillRewardViewHolder`, so the type check always
        // passes here.
        val gift = getGift(position)
        if (holder is SkillRewardViewHolder) {
            bindRewardItem(holder, gift, position)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindRewardItem(
        holder: SkillRewardViewHolder,
        gift: Gift,
        position: Int
    ) {
        val binding = holder.binding
        ImageLoader.load(binding.icon, gift.icon_url)
        // For example, name "Gem" and count 3 render as "Gemx3", with no space around the x.
        binding.giftText.text = "${gift.name}x${gift.count}"
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            ItemViewSkillRewardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SkillRewardViewHolder(binding)
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setData(giftList: List<Gift>?) {
        gifts.clear()
        if (giftList != null) {
            gifts.addAll(giftList)
        }
        notifyDataSetChanged()
    }

}
