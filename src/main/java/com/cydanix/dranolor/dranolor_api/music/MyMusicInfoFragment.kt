/*
 * Shows one song menu. Router.inject fills mCategoryId and mName before the view is built, so the
 * title shows the name as it was at that moment. onResume fetches the category's songs each time
 * the page shows. That includes returning from the upload page, which the button opens with the
 * same category_id. The fetched songs go into `songs`, which the adapter also reads, so they are
 * cleared and refilled in place. Row taps do nothing. The add button calls addToRoom, which needs
 * a current room whose id is an integer.
 */
package com.cydanix.dranolor.dranolor_api.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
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
import router.Router

/** One song menu of the user ("category_id", "name"): its songs, each addable to the room's play list, and an upload into it. */
class MyMusicInfoFragment : BaseFragment() {

    var mCategoryId: String? = null
    var mName: String? = null
    /**
     * Filled only from the category's song list. Its type is Any to match the adapter shared with
     * the search page.
     */
    private val songs = mutableListOf<Any>()
    private var adapter: PublicLiveMusicSearchListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Router.inject(this)
        val context = inflater.context
        val listAdapter = PublicLiveMusicSearchListAdapter(context, songs, "加入房间").also { adapter = it }
        listAdapter.setSearchSongListener(object : PublicLiveMusicSearchListAdapter.SearchSongListener {
            // Tapping a row does nothing on this page.
            override fun onItemClick(songInfo: SongInfo?) = Unit
            override fun onAddClick(songInfo: SongInfo?) = addToRoom(songInfo)
        })
        val upload = Button(context).apply {
            text = "上传音乐"
            // mCategoryId is passed even when null. The upload page then keeps a null category,
            // because its injection skips null values.
            setOnClickListener { Router.build("/public/music/upload").withParam("category_id", mCategoryId).navigate() }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = mName })
            addView(upload)
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = listAdapter
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onResume() {
        super.onResume()
        // Without a category id no request is made, and the list keeps its rows.
        val categoryId = mCategoryId ?: return
        HttpClientManager.getApi(MusicApi::class.java).getCategorySongs(categoryId).request {
            onSuccess { data ->
                songs.clear()
                // A null list leaves `songs` empty, so an empty answer clears the screen.
                data?.list?.let { songs.addAll(it) }
                adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun addToRoom(song: SongInfo?) {
        val id = song?.id ?: return
        // Example: a room id of "88" gives 88, while a missing room or a non-numeric id gives null
        // and the toast.
        val roomId = DranoLorState.currentRoom?.id?.toIntOrNull()
        if (roomId == null) {
            ToastUtils.showToast("请先进入房间")
            return
        }
        // Builds the same one-song request for the current room as the search page.
        val body = SongOperationBody().apply { room_id = roomId; song_ids = listOf(id); ope = 1 }
        HttpClientManager.getApi(MusicApi::class.java).roomMusicOperation(body).request {
            onSuccess { _ ->
                song.is_room_song = true
                adapter?.notifyDataSetChanged()
                ToastUtils.showToast("已加入播放列表")
            }
        }
    }
}
