/*
 * Shows search-history strings as rows, each with its text, a delete control and a row click. A
 * delete removes the text from the held list in place, redraws every row and then reports the
 * removed text through onDeleteCallback; a row click only reports its text through
 * onItemClickCallback.
 */
package com.cydanix.dranolor.dranolor_api.music.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ids.LayoutIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemSearchHistoryBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

class PublicLiveMusicHistoryAdapter(context: Context, historyList: MutableList<String>?) :
    RecyclerView.Adapter<PublicLiveMusicHistoryAdapter.MusicHistoryViewHolder>() {
    var context = context
    /**
     * The caller's list is held by reference, so deletions below change it too; assigning a new
     * list here does not refresh the view by itself.
     */
    var historyList = historyList
    var onItemClickCallback: ((String) -> Unit)? = null
    var onDeleteCallback: ((String) -> Unit)? = null
    override fun onBindViewHolder(holder: MusicHistoryViewHolder, position: Int) {
        // A null list yields an empty string. Both listeners capture this value, so clicks report
        // the text bound here rather than re-reading the position.
        val history: String = historyList?.get(position) ?: ""
        holder.binding?.historyText?.text = history
        holder.binding?.deleteView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Removes the first entry equal to this text; all rows are then redrawn because
                // every later position has shifted.
                historyList?.remove(history)
                notifyDataSetChanged()
                onDeleteCallback?.invoke(history)
            }
        })
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                onItemClickCallback?.invoke(history)
            }
        })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MusicHistoryViewHolder {
        val view: View = LayoutInflater.from(context).inflate(
            LayoutIds.public_live_item_search_history, parent, false
        )
        return MusicHistoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return historyList?.size ?: 0
    }

    class MusicHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: PublicLiveItemSearchHistoryBinding? = PublicLiveItemSearchHistoryBinding.bind(itemView)
    }
}
