/*
 * Shows saved audio clips, each row with a title, an audio view and swipe-revealed delete and
 * secondary actions. Callers load rows with setData, remove them with removeItem, and register
 * callbacks that receive the row's bean. One MediaPlayerController is made lazily on the first
 * bind and shared by every row's audio view until release resets it.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.badge.MediaPlayerController
import com.cydanix.msg.msg_api.databinding.MsgItemUsefulChatAudioBinding
import com.cydanix.msg.msg_common.bean.CommonUseAudioBean
import com.daltavia.core.common.listeners.NoDoubleClickListener

class UsefulChatAudioAdapter : RecyclerView.Adapter<UsefulChatAudioAdapter.ItemViewHolder>() {

    private var items: ArrayList<CommonUseAudioBean> = arrayListOf()
    private var audioPlayer: MediaPlayerController? = null
    private var onDeleteClickListener: ((CommonUseAudioBean) -> Unit)? = null
    private var onSecondaryClickListener: ((CommonUseAudioBean) -> Unit)? = null
    private var onItemClickListener: ((CommonUseAudioBean) -> Unit)? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = MsgItemUsefulChatAudioBinding.inflate(layoutInflater, parent, false)
        return ItemViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data = items?.get(position)
        data?.let { data ->
            if (audioPlayer == null) {
                audioPlayer = MediaPlayerController(holder.rootView.context)
            }
            holder.binding?.apply {
                tvTitle.text = data.title
                tvAudio.setMediaPlayer(audioPlayer)
                tvAudio.url = data.audio
                // audio_duration is divided by 1000 before it is passed on, so 65000 becomes 65,
                // and a null duration gives 0.
                tvAudio.setAudioDuration(data.audio_duration?.div(1000) ?: 0)
                tvDelete.setOnClickListener {
                    // The swipe layout is closed before the callback runs, so this view, which
                    // RecyclerView may reuse for another item, does not stay swiped open.
                    swipeLayout.close(true)
                    onDeleteClickListener?.invoke(data)
                }
                tvSecondary.setOnClickListener {
                    onSecondaryClickListener?.invoke(data)
                }
            }
            // This is set after the apply block and replaces any earlier click listener on
            // tvAudio. NoDoubleClickListener may filter rapid repeat taps before they reach the
            // item callback.
            holder.binding?.tvAudio?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    onItemClickListener?.invoke(data)
                }
            })
        }
    }

    // 获取列表的具体条目数
    override fun getItemCount(): Int {
        return if (items != null) items!!.size else 0
    }

    /**
     * The caller's list is copied into the adapter's own ArrayList, so later changes to the
     * caller's list do not show here, and every row is rebound.
     */
    fun setData(list: List<CommonUseAudioBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The item is found with equals, and only the first match is removed.
     */
    fun removeItem(item: CommonUseAudioBean) {
        val indexItem = items.indexOf(item)
        items.removeAt(indexItem)
        notifyDataSetChanged()
    }

    /**
     * Returns the live backing list, not a snapshot, so it changes after setData or removeItem.
     */
    fun getItems(): List<CommonUseAudioBean> = items

    fun getItemClickListener() = onItemClickListener

    /**
     * A bind after this creates a new player, so release is meant for when the list is no longer
     * shown.
     */
    fun release() {
        audioPlayer?.resetPlayer()
        audioPlayer = null
    }

    fun setOnDeleteClickListener(listener: ((CommonUseAudioBean) -> Unit)?) {
        this.onDeleteClickListener = listener
    }

    fun setOnSecondaryClickListener(listener: ((CommonUseAudioBean) -> Unit)?) {
        this.onSecondaryClickListener = listener
    }

    fun setOnItemClickListener(listener: ((CommonUseAudioBean) -> Unit)?) {
        this.onItemClickListener = listener
    }

    class ItemViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        var binding: MsgItemUsefulChatAudioBinding? = null
        val rootView: View = rootView

        init {
            // The binding wraps the view already inflated in onCreateViewHolder, so it is set for
            // every holder.
            binding = MsgItemUsefulChatAudioBinding.bind(rootView)
        }
    }
}
