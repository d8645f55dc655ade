/*
 * Builds its pages in one FrameLayout. The play list RecyclerView stays in that layout, and the
 * search fragment is added into it by view id. Switching tabs hides or shows the list and adds or
 * removes the search fragment. The adapter renders the songs list directly, and the load and play
 * calls update that list in place and notify the adapter.
 */
package com.cydanix.dranolor.dranolor_api.music

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.HttpClientManager
import app.dranolor.api.MusicApi
import app.env.ToastUtils
import com.cydanix.dranolor.dranolor_api.music.adapter.PublicLiveMusicPlayListAdapter
import com.cydanix.feature.common.bean.bean.dranolor.SongInfo
import com.daltavia.core.uikit.containers.BaseDialogFragment
import dranolor.state.DranoLorState
import httpcall.request
import router.Router

/**
 * The room's music panel (opened by the owner from the top bar): the room's play list (a tap
 * plays a song, its add button goes to the song search), the song search ([MusicSearchFragment]),
 * and the user's song menus (opened as their own page).
 */
class MusicPlayTabFragment : BaseDialogFragment() {

    /**
     * The adapter is given this same list, so clearing or refilling it here changes what the
     * adapter shows once notified.
     */
    private val songs = mutableListOf<SongInfo>()
    private var playList: RecyclerView? = null
    private var pageContainer: FrameLayout? = null
    /**
     * The id is saved in onSaveInstanceState and restored in onCreateView. After recreation, a
     * restored search fragment therefore finds a container with the same id.
     */
    private var pagesId = View.generateViewId()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val adapter = PublicLiveMusicPlayListAdapter(context, songs)
        adapter.setPlayListSongListener(object : PublicLiveMusicPlayListAdapter.PlayListSongListener {
            override fun onItemClick(songInfo: SongInfo?) = play(songInfo)
            override fun onAddClick(songInfo: SongInfo?) = showSearch()
        })
        playList = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // Must run before the pages layout takes the id.
        savedInstanceState?.let { pagesId = it.getInt("pages_id", pagesId) }
        val pages = FrameLayout(context).apply { id = pagesId; addView(playList) }
        pageContainer = pages
        val tabs = LinearLayout(context)
        // The third tab opens the song menus page and closes the panel instead of switching pages.
        for ((title, action) in listOf<Pair<String, () -> Unit>>(
            "播放列表" to ::showPlayList,
            "点歌" to ::showSearch,
            "我的歌单" to { Router.build("/public/my/musicMenu").navigate(); dismissAllowingStateLoss() }
        )) {
            tabs.addView(TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                setPadding(24, 24, 24, 24)
                setOnClickListener { action() }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        loadPlayList(adapter)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs)
            addView(pages, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("pages_id", pagesId)
    }

    private fun loadPlayList(adapter: PublicLiveMusicPlayListAdapter) {
        // Only success is handled. After a failed request the previous songs stay listed.
        HttpClientManager.getApi(MusicApi::class.java).getRoomSongList(roomId()).request {
            onSuccess { data ->
                songs.clear()
                // A null list leaves the play list empty.
                data?.list?.let { songs.addAll(it) }
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun showPlayList() {
        // Removing the search fragment by tag and then reloading means the list shows fresh data
        // after every search visit.
        childFragmentManager.findFragmentByTag(SEARCH_TAG)?.let { childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
        playList?.visibility = View.VISIBLE
        (playList?.adapter as? PublicLiveMusicPlayListAdapter)?.let { loadPlayList(it) }
    }

    private fun showSearch() {
        val pages = pageContainer ?: return
        playList?.visibility = View.GONE
        // The search fragment is added only once. Later taps only hide the list.
        if (childFragmentManager.findFragmentByTag(SEARCH_TAG) == null) {
            childFragmentManager.beginTransaction().add(pages.id, MusicSearchFragment(), SEARCH_TAG).commitAllowingStateLoss()
        }
    }

    private fun play(song: SongInfo?) {
        // A song with no id is ignored.
        val id = song?.id ?: return
        HttpClientManager.getApi(MusicApi::class.java).startRoom(roomId(), id).request {
            onSuccess { _ ->
                songs.forEach { it.isPlaying = it.id == id }
                playList?.adapter?.notifyDataSetChanged()
                ToastUtils.showToast("开始播放${song.name ?: ""}")
            }
        }
    }

    /**
     * Null when there is no current room or its id is not numeric.
     */
    private fun roomId(): Int? = DranoLorState.currentRoom?.id?.toIntOrNull()

    companion object {
        private const val SEARCH_TAG = "music_search"

        fun newInstance() = MusicPlayTabFragment()
    }
}
