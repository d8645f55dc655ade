/*
 * Shows a list of text items, binding each into an inflated row whose root view passes taps to an
 * optional callback along with the tapped item. The item count follows the backing list, and
 * NoDoubleClickListener debounces repeated taps.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.values.ValueIdsSeptenary
import com.cydanix.msg.msg_api.databinding.MsgItemLayoutRandomWordsBinding
import com.cydanix.msg.msg_common.bean.RandomWordsItem
import com.daltavia.core.common.listeners.NoDoubleClickListener

class ConversationRandomWordsListAdapter : RecyclerView.Adapter<ConversationRandomWordsListAdapter.RandomWordsViewHolder>() {

    private val items = arrayListOf<RandomWordsItem>()
    var onItemClickListener: ((RandomWordsItem) -> Unit)? = null

    override fun onBindViewHolder(holder: RandomWordsViewHolder, position: Int) {
        // getOrNull keeps an out-of-range position from throwing, and the row then shows an empty
        // string.
        holder.binding.contentText.text = items.getOrNull(position)?.text.orEmpty()
        holder.binding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onItemClickListener?.let {
                    // Because let is inline, this return exits onNoDoubleClick, so a captured
                    // position no longer in the list calls nothing.
                    it(items.getOrNull(position) ?: return)
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RandomWordsViewHolder {
        val binding = MsgItemLayoutRandomWordsBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(
                    ValueIdsSeptenary.msg_item_layout_random_words,
                    parent,
                    false
                )
        )
        return RandomWordsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class RandomWordsViewHolder(val binding: MsgItemLayoutRandomWordsBinding) : RecyclerView.ViewHolder(binding.root)
}
