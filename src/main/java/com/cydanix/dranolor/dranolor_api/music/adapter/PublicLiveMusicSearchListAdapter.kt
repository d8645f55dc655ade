/*
 * Shows mixed search results, where String items act as category headers and SongInfo items as
 * song rows. getItemViewType sorts each item into a type, onCreateViewHolder picks a layout and
 * holder class from that type, and onBindViewHolder fills whichever holder it receives. Songs with
 * is_room_song set get a row whose addView reports onItemClick. Other songs get a row whose
 * actionButton, labelled with opeBtnText, reports onAddClick. Both clicks go through the static
 * handlers, which call the listener and then pass the clicked view to the tracking helper.
 */
package com.cydanix.dranolor.dranolor_api.music.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.feature.common.bean.bean.dranolor.SongInfo
import app.ids.LayoutIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemMusicSearchCategoryTitleBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemMusicSearchList2Binding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemMusicSearchListBinding

class PublicLiveMusicSearchListAdapter(
    context: Context,
    items: MutableList<Any>?,
    opeBtnText: String
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var context = context
    var items = items
    /**
     * This text is read at bind time, so a new value shows only on rows bound after it is set.
     */
    var opeBtnText = opeBtnText
    private var listener: SearchSongListener? = null

    fun setSearchSongListener(listener: SearchSongListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    // 1: category title, 2: song already in the room, 3: other song
    override fun getItemViewType(position: Int): Int {
        val view = items?.getOrNull(position)
        return if (view is String) {
            1
        } else if (view is SongInfo) {
            if (view.is_room_song) {
                2
            } else {
                3
            }
        } else {
            // An item that is neither a String nor a SongInfo gets the default type 0, which
            // onCreateViewHolder handles like type 2.
            super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch is chosen by holder class, not by item. The item is cast with as?, so an item
        // that does not match its holder binds as null.
        if (holder is MusicSearchTitleViewHolder) {
            val view = items?.getOrNull(position) as? String
            holder.binding?.titleText?.text = view
        }
        if (holder is MusicSearchSongInfo1ViewHolder) {
            val view = items?.getOrNull(position) as? SongInfo
            val binding = holder.binding
            if (binding != null) {
                binding.nameText.text = view?.name
                binding.uploaderText.text = "歌手:${view?.uploader?.name}"
                // On this row the addView control reports an item click, not an add. The adapter
                // is passed in because the companion handlers have no instance of their own.
                binding.addView.setOnClickListener(View.OnClickListener { v ->
                    handleItemClick(this, view, v)
                })
            }
        }
        if (holder is MusicSearchSongInfo2ViewHolder) {
            val view = items?.getOrNull(position) as? SongInfo
            val binding = holder.binding
            if (binding != null) {
                binding.nameText.text = view?.name
                binding.uploaderText.text = "歌手:${view?.uploader?.name}"
                // Every type-3 row shows the same opeBtnText that was given to the constructor.
                binding.actionButton.text = opeBtnText
                binding.actionButton.setOnClickListener(View.OnClickListener { v ->
                    handleAddClick(this, view, v)
                })
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val view: View = LayoutInflater.from(context).inflate(
                LayoutIds.public_live_item_music_search_category_title, parent, false
            )
            return MusicSearchTitleViewHolder(view)
        } else if (viewType == 2) {
            val view: View = LayoutInflater.from(context).inflate(
                LayoutIds.public_live_item_music_search_list, parent, false
            )
            return MusicSearchSongInfo1ViewHolder(view)
        } else if (viewType == 3) {
            val view: View = LayoutInflater.from(context).inflate(
                LayoutIds.public_live_item_music_search_list2, parent, false
            )
            return MusicSearchSongInfo2ViewHolder(view)
        }
        // Any type other than 1, 2 or 3, including the default 0, gets the same layout and holder
        // as type 2.
        val view: View = LayoutInflater.from(context).inflate(
            LayoutIds.public_live_item_music_search_list, parent, false
        )
        return MusicSearchSongInfo1ViewHolder(view)
    }

    class MusicSearchTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: PublicLiveItemMusicSearchCategoryTitleBinding? = PublicLiveItemMusicSearchCategoryTitleBinding.bind(itemView)
    }

    class MusicSearchSongInfo1ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: PublicLiveItemMusicSearchListBinding? = PublicLiveItemMusicSearchListBinding.bind(itemView)
    }

    class MusicSearchSongInfo2ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: PublicLiveItemMusicSearchList2Binding? = PublicLiveItemMusicSearchList2Binding.bind(itemView)
    }

    interface SearchSongListener {
        fun onItemClick(songInfo: SongInfo?)
        fun onAddClick(songInfo: SongInfo?)
    }

    companion object {
        @JvmStatic
        @SensorsDataInstrumented
        fun handleItemClick(adapter: PublicLiveMusicSearchListAdapter, info: SongInfo?, v: View) {
            adapter.listener?.onItemClick(info)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        @JvmStatic
        @SensorsDataInstrumented
        fun handleAddClick(adapter: PublicLiveMusicSearchListAdapter, info: SongInfo?, v: View) {
            adapter.listener?.onAddClick(info)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
}
