/*
 * Shows a song play list, one row per SongInfo with its name, source and uploader name. A song
 * with isPlaying set gets a visible SVGA effect and a tinted row background; other songs hide the
 * effect and clear the tint. Row taps and the add control both go to a single PlayListSongListener
 * set through setPlayListSongListener, which receives the SongInfo bound to that row, possibly
 * null.
 */
package com.cydanix.dranolor.dranolor_api.music.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.common.bean.bean.dranolor.SongInfo
import app.ids.LayoutIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemMusicPlayListBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

class PublicLiveMusicPlayListAdapter(context: Context, songList: MutableList<SongInfo>?) :
    RecyclerView.Adapter<PublicLiveMusicPlayListAdapter.MusicItemViewHolder>() {
    var context = context
    var songList = songList
    val tag = "PublicLiveMusicPlayList"
    /**
     * Only one listener is kept; until setPlayListSongListener is called, taps do nothing.
     */
    private var listener: PlayListSongListener? = null
    override fun onBindViewHolder(holder: MusicItemViewHolder, position: Int) {
        // getOrNull keeps an out-of-range position or a null list from throwing; info is then null
        // and the texts fall back to empty strings.
        val info: SongInfo? = songList?.getOrNull(position)
        val binding = holder.binding
        if (binding != null) {
            binding.nameText.text = info?.name ?: ""
            binding.sourceText.text = info?.source ?: ""
            val uploader = info?.uploader
            binding.uploaderText.text = "歌手:${uploader?.name}"
            if (info?.isPlaying == true) {
                binding.playingEffect.visibility = View.VISIBLE
                binding.playingEffect.showEffect("live_status_white.svga", null)
                binding.playingEffect.setmLoops(-1)
            } else {
                // Rows are recycled, so this hide is needed or a row that last showed a playing
                // song would keep the effect.
                binding.playingEffect.visibility = View.GONE
            }
        }
        holder.itemView.setBackgroundColor(
            if (info?.isPlaying == true) {
                Color.parseColor("#1AFFFFFF")
            } else {
                // Color 0 clears the tint, so a recycled row that last showed the playing song
                // does not keep it.
                0
            }
        )
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                listener?.onItemClick(info)
            }
        })
        holder.binding?.addView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                listener?.onAddClick(info)
            }
        })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MusicItemViewHolder {
        val view: View = LayoutInflater.from(context)
            .inflate(LayoutIds.public_live_item_music_play_list, parent, false)
        return MusicItemViewHolder(view)
    }

    fun setPlayListSongListener(listener: PlayListSongListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return songList?.size ?: 0
    }

    class MusicItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: PublicLiveItemMusicPlayListBinding? = PublicLiveItemMusicPlayListBinding.bind(itemView)
    }

    interface PlayListSongListener {
        fun onItemClick(songInfo: SongInfo?)
        fun onAddClick(songInfo: SongInfo?)
    }
}
