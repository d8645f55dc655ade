package com.fennevik.ktv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.env.ToastUtils
import app.ktv.state.KtvPlayerState
import com.cydanix.core.common.data.member.Member
import com.fennevik.ktv.bean.KtvAchievementTags
import com.fennevik.ktv.bean.KtvSongInfo
import im.zego.ktv.chorus.databinding.ChorusMusicPlayerMenuBinding
import im.zego.ktv.chorus.ktvroom.dialog.SongDialog
import im.zego.ktv.chorus.model.HostSEIInfo
import im.zego.ktv.chorus.model.OrderedSongInfo.OrderedSongItemInfo
import ktv.order.KtvOrderManager
import ktvrole.KtvRole
import obletec.KtvPanelCallback
import obletec.KtvSongCallback

/**
 * The KTV panel of a KTV room (in the mic container's fl_ktv_panel_container): the song being sung
 * (the first ready song of the ordered list), the count of ordered songs and the singers on the mic
 * seats. It shows the list once fetched and follows its updates while it is shown. Its order button opens the song
 * dialog; the KTV controller's refreshes reach it through [ktvView].
 */
class KtvFragmentV2 : Fragment() {
    private var songText: TextView? = null
    private var singerText: TextView? = null
    private var isHost = false
    private var isReBind = false
    private val songListListener: (ArrayList<OrderedSongItemInfo>) -> Unit = { view?.post { bindSong() } }

    /** The panel as the KTV controller and role manager call it (the player's calls have no player here). */
    private val ktvView = object : KtvSongCallback, KtvPanelCallback {
        override fun onCutSong(member: KtvRole, songInfo: KtvSongInfo?) = bindSong()
        override fun checkSingerState() = bindSingerAvatars()
        override fun switchMusicPlayerMenu() {}
        override fun updateKtvPanelByRole(state: KtvPlayerState) {}
        override fun changeMediaPlayerStateByRole(member: KtvRole) {}
        override fun resetMusicPlayerMenu() {}
        override fun showToast(msg: String) { ToastUtils.show(msg) }
        override fun refreshOrderSongCount() { songText?.post { bindSong() } }
        override fun resetLyric() {}
        override fun resetPitchData() {}
        override fun resetSeiProgress() {}
        override fun checkSongSwitch(enable: Boolean) {}
        override fun showScoreResult(songInfo: KtvSongInfo, memberList: ArrayList<Member>) {}
        override fun onBgmChanged(allow: Boolean) {}
        override fun onKtvRoleChanged(role: KtvRole, allow: Boolean) = bindSingerAvatars()
        override fun onPlayerRecvSEI(streamId: String, info: HostSEIInfo) = bindSong()
        override fun openKtvPanel() {}
        override fun exitKtvPanel() {}
        override fun openKtvOrderDialog() {
            if (isAdded) SongDialog().show(childFragmentManager, "ktv_order_song")
        }
    }

    /** Set before the panel is added: a host that binds again (room restored) resumes the head of the list. */
    fun setNeedRestore(isHost: Boolean, isReBind: Boolean) {
        this.isHost = isHost
        this.isReBind = isReBind
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ChorusMusicPlayerMenuBinding.inflate(inflater, container, false)
        songText = binding.songName
        singerText = binding.songNameTips
        binding.llOrderSong.setOnClickListener { ktvView.openKtvOrderDialog() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        KtvOrderManager.addSongListListener(songListListener)
        KtvController.setKtvView(ktvView)
        KtvRoleManager.setKtvView(ktvView)
        KtvRoleManager.resetRole()
        KtvOrderManager.queryOrderState(refresh = isHost && isReBind) { songText?.post { bindSong() } }
        bindSong()
        bindSingerAvatars()
    }

    override fun onDestroyView() {
        KtvOrderManager.removeSongListListener(songListListener)
        songText = null
        singerText = null
        super.onDestroyView()
    }

    private fun bindSong() {
        val song = KtvOrderManager.getFirstReadySong()
        val count = KtvOrderManager.getSongList().size
        songText?.text = (song?.songName ?: "暂无演唱歌曲") + "  已点${count}首"
    }

    /** Names the members on the singing seats of the current room. */
    fun bindSingerAvatars() {
        val room = KtvRoleManager.getRoom()
        val names = room?.mic_areas.orEmpty()
            .filter { it.player && !it.uid.isNullOrEmpty() }
            .sortedBy { it.mic_num }
            .mapNotNull { room?.getMemberById(it.uid)?.nickname }
        singerText?.text = if (names.isEmpty()) "" else "演唱：" + names.joinToString("、")
    }

    /** The lead singer's stream data: the song it sings may have changed. */
    fun onPlayerRecvSEI(streamId: String?, info: HostSEIInfo?) {
        if (info != null) bindSong()
    }

    fun onReceiveKtvAchievement(tags: KtvAchievementTags?) {
        val count = tags?.tags?.size ?: 0
        if (count > 0 && isAdded) ToastUtils.show("获得${count}个K歌成就")
    }

    /** Releases the KTV play state before the container removes the panel. */
    fun destroyKtv() {
        KtvOrderManager.removeSongListListener(songListListener)
        KtvController.getPresenter()?.tearDown()
        KtvController.clearKtvPresenter()
        KtvController.clearKtvView()
        KtvRoleManager.clearKtvView()
        KtvOrderManager.clearAll()
    }

    companion object {
        fun newInstance(): KtvFragmentV2 = KtvFragmentV2()
    }
}
