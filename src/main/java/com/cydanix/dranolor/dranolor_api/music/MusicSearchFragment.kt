/*
 * Builds a search box over a song list in code, with no layout file. The keyboard's search action
 * calls search, which asks the server for matches in the current room and refills `items`. The
 * adapter reads that same `items` list, so each change to it is followed by notifyDataSetChanged.
 * `items` mixes String section titles with SongInfo rows. The adapter's listener sends a row tap
 * to playSong and an add-button tap to addToRoom, and both read the room id through roomId().
 */
package com.cydanix.dranolor.dranolor_api.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.HttpClientManager
import app.dranolor.api.MusicApi
import app.env.ToastUtils
import com.cydanix.dranolor.dranolor_api.bean.music.SongOperationBody
import com.cydanix.dranolor.dranolor_api.music.adapter.PublicLiveMusicSearchListAdapter
import com.cydanix.feature.common.bean.bean.dranolor.SongInfo
import com.daltavia.core.uikit.containers.BaseFragment
import dranolor.state.DranoLorState
import httpcall.request

/**
 * The room's song search: the matches already in the room's play list come first (a tap plays
 * one), then the library's others, each with a button that adds it to the play list.
 */
class MusicSearchFragment : BaseFragment() {

    /**
     * Holds String section titles and SongInfo songs in display order. The adapter keeps this same
     * list object, so it is changed in place and never reassigned.
     */
    private val items = mutableListOf<Any>()
    /**
     * Kept so the network callbacks can refresh the list after onCreateView returns. It is null
     * until the view is built.
     */
    private var adapter: PublicLiveMusicSearchListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val input = EditText(context).apply {
            hint = "搜索歌曲"
            isSingleLine = true
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            // Returning true consumes the action. The text is trimmed, so input of only spaces
            // arrives empty and search drops it.
            setOnEditorActionListener { v, _, _ -> search(v.text.toString().trim()); true }
        }
        val listAdapter = PublicLiveMusicSearchListAdapter(context, items, "添加").also { adapter = it }
        listAdapter.setSearchSongListener(object : PublicLiveMusicSearchListAdapter.SearchSongListener {
            override fun onItemClick(songInfo: SongInfo?) = playSong(songInfo)
            override fun onAddClick(songInfo: SongInfo?) = addToRoom(songInfo)
        })
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = listAdapter
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            // A height of 0 with weight 1 gives the list all the vertical space left below the
            // input.
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    private fun search(name: String) {
        // Nothing is sent, and no toast is shown, when there is no room id that parses as an Int
        // or when the name is empty.
        val roomId = roomId() ?: return
        if (name.isEmpty()) return
        HttpClientManager.getApi(MusicApi::class.java).querySongs(roomId, name).request {
            onSuccess { data ->
                items.clear()
                // Example: 2 room songs and 3 library songs give 7 rows: a title, the 2 room
                // songs, a title, then the 3 library songs. onEach sets is_room_song on the room
                // song objects themselves before they are added. A null or empty part adds no
                // title.
                data?.room_songs?.takeIf { it.isNotEmpty() }?.let { items.add("房间歌单"); items.addAll(it.onEach { s -> s.is_room_song = true }) }
                data?.other_songs?.takeIf { it.isNotEmpty() }?.let { items.add("曲库"); items.addAll(it) }
                // The old rows are already cleared, so a search with no hits also empties the list
                // on screen.
                if (items.isEmpty()) ToastUtils.showToast("没有找到相关歌曲")
                adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun playSong(song: SongInfo?) {
        // A null song, or a song with a null id, does nothing.
        val id = song?.id ?: return
        HttpClientManager.getApi(MusicApi::class.java).startRoom(roomId(), id).request {
            onSuccess { _ -> ToastUtils.showToast("开始播放${song.name ?: ""}") }
        }
    }

    private fun addToRoom(song: SongInfo?) {
        val id = song?.id ?: return
        val body = SongOperationBody().apply { room_id = roomId(); song_ids = listOf(id); ope = 1 }
        HttpClientManager.getApi(MusicApi::class.java).roomMusicOperation(body).request {
            onSuccess { _ ->
                song.is_room_song = true
                adapter?.notifyDataSetChanged()
                ToastUtils.showToast("已加入播放列表")
            }
        }
    }

    /**
     * Null when no room is current or its id is not an integer string. For example, "123" gives
     * 123 and "r12" gives null.
     */
    private fun roomId(): Int? = DranoLorState.currentRoom?.id?.toIntOrNull()
}
