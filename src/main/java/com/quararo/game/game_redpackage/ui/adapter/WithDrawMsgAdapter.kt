/*
 * Shows a list of withdrawal messages, each row with a rounded avatar, a nickname and a sentence
 * built from the amount. setData copies the given beans into the adapter's own list and redraws
 * every row. onBindViewHolder then reads from that list by position.
 */
package com.quararo.game.game_redpackage.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import imageload.ImageLoader
import com.quararo.game.game_redpackage.databinding.ItemWithdrawMsgBinding
import com.cydanix.NumberFormatter
import com.cydanix.feature.common.bean.bean.GameRedPackageWithdrawMsgBean

class WithDrawMsgAdapter : RecyclerView.Adapter<WithDrawMsgAdapter.WithDrawMsgViewHolder>() {
    private var items = mutableListOf<GameRedPackageWithdrawMsgBean>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WithDrawMsgViewHolder {
        val binding = ItemWithdrawMsgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WithDrawMsgViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WithDrawMsgViewHolder, position: Int) {
        // Skips binding if the position is past the end of items.
        val data = items.getOrNull(position) ?: return
        val binding = holder.binding
        ImageLoader.load(binding.ivAvatar, data.avatar, round = true)
        binding.tvNickname.text = data.nickname
        // The amount goes through NumberFormatter.formatMoney, and the text then adds 元.
        binding.tvContent.text = "成功提现${NumberFormatter.formatMoney(data.money)}元！"
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class WithDrawMsgViewHolder(val binding: ItemWithdrawMsgBinding) : RecyclerView.ViewHolder(binding.root)


    fun setData(data: List<GameRedPackageWithdrawMsgBean>) {
        items.clear()
        /**
         * The elements are copied into the private list, so later changes to the caller's list are
         * not seen until setData runs again.
         */
        items.addAll(data)
        notifyDataSetChanged()
    }
}
