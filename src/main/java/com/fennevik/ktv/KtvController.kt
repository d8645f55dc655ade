/*
 * Acts as a singleton bridge that holds the current player (KtvPlayerApi) and view callback
 * (KtvSongCallback) and routes room events between KtvRoleManager, KtvOrderManager, the player and
 * the view. Callers set and clear both references, and every call through them is skipped silently
 * while they are null. A song change first refreshes the ordered list. Inside that callback it
 * then recomputes the role, notifies the view, starts playback and syncs the mic, in that order.
 */
package com.fennevik.ktv

import com.fennevik.ktv.bean.KtvSongInfo
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.config.bean.AppConfiguration
import cyvanex.ConfigManager
import obletec.KtvPlayerApi
import obletec.KtvSongCallback
import app.env.ToastUtils
import app.eventbus.EventBus
import im.zego.ktv.chorus.model.OrderedSongInfo
import inject.InjectMode
import logging.Logger2
import app.model.ActionCodeEvent
import ktv.order.KtvOrderManager
import com.daltavia.core.router.callback.RouterCallback
import ktvrole.KtvRole
import router.Router

/**
 * K歌房 UI 与播放层之间的极薄桥梁。
 * 播放指令由本类直接调用 ktvPresenter（KtvPlayerApi），UI刷新通过 ktvView 回调。
 */
object KtvController {
    private var ktvPresenter: KtvPlayerApi? = null
    private var ktvView: KtvSongCallback? = null
    /**
     * Written from the first ready song at the start of playSong, or directly by setSelectedSong.
     */
    private var selectedSong: OrderedSongInfo.OrderedSongItemInfo? = null

    fun setKtvPresenter(ktvPresenter: KtvPlayerApi) {
        this.ktvPresenter = ktvPresenter
    }

    fun setKtvView(ktvView: KtvSongCallback) {
        this.ktvView = ktvView
    }

    /** A KTV room message: the role is derived again from the room and the ordered count refreshed. */
    fun refreshState() {
        KtvRoleManager.syncKtvRole()
        refreshOrderSongCount()
    }

    fun refreshPresenter() {
        // Only tears the player down; the reference stays set until clearKtvPresenter drops it.
        ktvPresenter?.tearDown()
    }

    fun clearKtvPresenter() {
        ktvPresenter = null
    }

    fun clearKtvView() {
        ktvView = null
    }

    fun getPresenter(): KtvPlayerApi? {
        return ktvPresenter
    }

    /**
     * Reports false when no player is set.
     */
    fun isPresenterActive(): Boolean =
        ktvPresenter?.isSinging() ?: false

    // ===== 角色写操作 =====

    /**
     * 角色变化后同步麦克风状态，其他角色不处理。
     */
    fun onRoleChanged(role: KtvRole) {
        when (role) {
            KtvRole.AUDIENCE_IN_MIC -> {
                // 上麦观众若麦克风开着，则关闭播放层的麦克风
                if (KtvRoleManager.isSelfMicOpen()) ktvPresenter?.setMicEnabled(false)
            }
            else -> Unit
        }
    }

    // ===== UI 通知 =====

    fun onBgmStateChanged(status: Int) {
        // Only status 2 maps to true; any other value, for example 1, passes false.
        ktvView?.onBgmChanged(status == 2)
    }

    fun refreshOrderSongCount() {
        // The view is refreshed only after the ordered list has been reloaded.
        KtvOrderManager.refreshOrderedList { ktvView?.refreshOrderSongCount() }
    }

    /**
     * 切到下一首歌：刷新已点列表后通知界面与播放器；歌曲不在列表中时使用空歌曲。
     */
    fun playSong(song: KtvSongInfo) {
        // Read before the refresh below, so it reflects the list as it was when playSong was
        // called.
        selectedSong = KtvOrderManager.getFirstReadySong()

        KtvOrderManager.refreshOrderedList {

            val orderList = KtvOrderManager.getSongList()
            val songExist = orderList.any { it.songId == song.song_id }
            // If the song id is missing from the refreshed list, a placeholder with empty song_id,
            // unique_id "0", empty lrc_token and zero score is passed on instead, so the view and
            // player still receive a song.
            val realSong = if (songExist) {
                song
            } else {
                KtvSongInfo().apply {
                    this.song_id=""
                    this.unique_id = "0"
                    this.lrc_token = ""
                    this.total_score = 0L
                }
            }
            Logger2.i(
                "onReceiveKtvPlayNextSong",
                "orderList:${orderList.size},songId=${song.song_id},songExist=$songExist,song=$song"
            )
            ktvView?.refreshOrderSongCount()
            // The role is recomputed after the list refresh, so onCutSong and onRoleChanged read
            // the same updated role.
            KtvRoleManager.refreshKtvRole()
            ktvView?.onCutSong(KtvRoleManager.getKtvRole(), realSong)
            ktvPresenter?.playSong(realSong)
            onRoleChanged(KtvRoleManager.getKtvRole()) // 同步 mic 状态
            EventBus.post(ActionCodeEvent(3))
            // The list is read again here; if it is null or empty after the switch, playback is
            // paused.
            if (KtvOrderManager.getSongList().isNullOrEmpty())
                ktvPresenter?.pause()
        }
    }

    fun showScoreResult(
        song: KtvSongInfo,
        scoreMembers: ArrayList<Member>
    ) {
        ktvView?.showScoreResult(song, scoreMembers)
    }

    fun setSelectedSong(song: OrderedSongInfo.OrderedSongItemInfo) {
        this.selectedSong = song
    }

    fun sendApplause(members: ArrayList<String>? = null) {
        val dranoLorRoom =
            Router.fetch("/get/room_info") as? DranoLorRoom
        if (dranoLorRoom == null) return

        val configuration = ConfigManager.getModuleConfigLive().get() as AppConfiguration?
        val scoreConfig = configuration?.ktv_score
        val applauseGiftId = scoreConfig?.applause_gift_id
        // When no applause gift id is configured, a toast is shown and nothing is sent.
        val gift = if (applauseGiftId != null)
            Gift().apply { this.id = applauseGiftId; this.cost_type = 0 }
        else {
            ToastUtils.show("没有获取到鼓掌礼物配置")
            return
        }

        // Explicit members take precedence over the role-derived ids. Only derived empty targets
        // produce a toast: host or chorus is told they cannot gift themselves, and anyone else
        // that no one is singing. An explicit empty list returns silently.
        val targets = members ?: KtvRoleManager.getOtherRoleIds()
        if (targets.size <= 0) {
            if (members == null) {
                if (KtvRoleManager.getKtvRole() == KtvRole.HOST || KtvRoleManager.getKtvRole() == KtvRole.CHORUS)
                    ktvView?.showToast("不能给自己赠送礼物")
                else ktvView?.showToast("当前无人演唱")
            }
            return
        }

        (Router.build("/live/gift/activity/send")
            .withParam("gift", gift)
            .withParamAs("targets", targets, InjectMode.JSON)
            .withParam("come_from", "ktv")
            .navigate() as? RouterCallback<Boolean>)?.onResult { ok ->
                ktvView?.showToast(if (ok == true) "已鼓掌" else "鼓掌失败")
            }
    }
}
