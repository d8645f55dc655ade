/*
 * Keeps one DranoLor room page in step with the ZEGO RTC engine. attach records the room and view
 * and registers the inner listener through getRtcService. detach unregisters it and drops pending
 * main-handler work. The listener turns engine callbacks into member-list redraws, camera and
 * audio-level updates on room members, SEI forwarding and a per-second speaking counter, mostly
 * posting through TaskRunner before touching the view. onRoomUpdated swaps in server copies of the
 * room and publishes them to DranoLorState. The small action classes wrap routing, room-close,
 * refresh and effect steps as function values, and the companion builds the invite and game-match
 * confirm dialogs whose buttons answer the match over HTTP.
 */
package app.dranolor

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.fennevik.ktv.KtvController
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.gamematch.GameMatchRegistry
import com.cydanix.dranolor.dranolor_api.utils.DranoLorReportUtil
import com.daltavia.core.rtc.RtcService
import com.daltavia.core.rtc.service.IRtcService
import rtc.RtcEngineType
import app.clock.Clock
import app.env.AppInfo
import app.session2.MemberSession
import dranolor.state.DranoLorState
import android.app.AlertDialog
import app.navigation.DefaultNavigator
import app.auth.HttpClientManager
import app.dranolor.api.DranoLorApi
import httpcall.enqueueResult
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.bean.DranoLorIMBean
import app.nornevex.CpPkLoadingHelper
import eventbus.AppEventBus
import im.zego.enjoycommon.log.ZegoAppLog
import im.zego.ktv.chorus.model.HostSEIInfo
import app.ktv.log.KtvLogger
import liverepo.LiveRepository
import logging.Logger2
import mediaevent.PlayingProgressEvent
import app.dranolor.view.DranoLorRoomView
import router.Router
import rtclistener.RtcEngineListener
import app.ktv.sei.SeiListener
import speaker.SpeakerInfo
import task.TaskRunner
import app.env.ToastUtils
import java.io.File

class DranoLorManager {

    /**
     * Inner, so every callback reads and writes the manager's room, chatView, handler and
     * counters; the manager registers its single rtcEventHandler instance.
     */
    inner class RtcEventHandler : RtcEngineListener {
        override fun onUserOffline(uid: Int, reason: Int) {}

        /**
         * The member list is redrawn only once the join is confirmed, posted through TaskRunner
         * instead of touching the view inside the engine callback.
         */
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            Logger2.info(TAG, "onJoinChannelSuccess :: channel $channel ,uid $uid")
            TaskRunner.post {
                chatView?.notifyMemberListChanged()
            }
        }

        /**
         * State may have changed while the connection was down, so a room reload is scheduled with
         * no delay.
         */
        override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            super.onRejoinChannelSuccess(channel, uid, elapsed)
            Logger2.info(TAG, "onRejoinChannelSuccess :: channel $channel ,uid $uid")
            trackAppEventLive("rtc_service", "rtc_reconnected", "")
            scheduleRoomInfoRefresh(0, "DranoLorManager.onRejoinChannelSuccess")
        }

        override fun onLeaveChannel(stats: Any?) {
            super.onLeaveChannel(stats)
            Logger2.info(TAG, "onLeaveChannel :: stats $stats")
        }

        override fun onMediaPlayerPlayingProgress(millisecond: Long) {
            Logger2.info(TAG, "onMediaPlayerPlayingProgress :: millisecond $millisecond")
            AppEventBus.post(PlayingProgressEvent(millisecond))
        }

        override fun onAudioMixingStateChanged(
            state: Int,
            errorCode: Int
        ) {
            Logger2.info(
                TAG,
                "onAudioMixingStateChanged :: state $state  errorCode $errorCode"
            )
            // Only errorCode 723 is handed to the repository; every other state and code is only
            // logged.
            if (errorCode == 723) {
                liveRepo?.handleAudioMixingError()
            }
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            Logger2.info(TAG, "onUserJoined :: uid $uid")
            TaskRunner.post { }
        }

        override fun onStreamMessage(
            uid: Int, streamId: String, bs: ByteArray?) {
            try {
                // Only stream ids containing one of the three singer or chorus markers are read as
                // host SEI. The bytes are decoded with the platform default charset and parsed as
                // JSON into HostSEIInfo, then given to the SEI listener first and the view second.
                // A malformed payload throws inside the try and is only logged, so one bad message
                // does not escape the callback.
                if ((streamId.contains("_singer_mic") || streamId.contains("_singer_mix") || streamId.contains(
                        "_chorus"
                    )) && bs != null
                ) {    //接收主唱SEI通道
                    val msg = String(bs)
                    KtvLogger.log(TAG, "onPlayerRecvSEI SEI:$msg")
                    val info = Gson().fromJson(msg, HostSEIInfo::class.java)
                    eventCallback?.onPlayerRecvSEI(streamId, info)
                    chatView?.onPlayerRecvSEI(streamId, info)
                }
            } catch (e: Exception) {
                ZegoAppLog.e(TAG, "onStreamMessage error=$e")
            }
        }

        override fun onRemoteVideoStateChanged(uid: Int,
                                               state: Int,
                                               reason: Int,
                                               elapsed: Int) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed)
            Logger2.info(
                TAG,
                "onRemoteVideoStateChanged :: uid $uid state$state reason $reason"
            )

            // The uid is looked up by its decimal string, e.g. uid 1234 finds member "1234".
            // camera_state becomes 10 for state 0 and 11 for any other state.
            room?.getMemberById(memberIdOf(uid))?.apply {
                camera_state = if (state == 0) {
                    10
                } else {
                    11
                }
            }

            if (state == 0) {
                userIdSet.add(uid)
            } else {
                userIdSet.remove(uid)
            }
            chatView?.notifyMemberListChanged()
        }

        override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            super.onRemoteAudioStateChanged(uid, state, reason, elapsed)
            Logger2.info(TAG, "onRemoteAudioStateChanged :: uid $uid state$state reason $reason")
        }

        override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
            Logger2.info(TAG, "onClientRoleChanged :: oldRole: $oldRole  newRole: $newRole")
            TaskRunner.post { }
        }

        override fun onConnectionStateChanged(state: Int) {
            super.onConnectionStateChanged(state)
            // States 4 and 101 both end screen sharing. Any queued screenShareRunnable is removed
            // from the main handler before capture is stopped, so a queued run cannot fire after
            // the stop. The view is told last.
            if (state == 4 || state == 101) {
                //停止录屏任务
                handler.removeCallbacks(screenShareRunnable)
                rtcService?.stopScreenCapture()
                chatView?.stopShareScreen()
            }
        }

        override fun onRemoteAudioPublished(userId: String?, state: Int) {
            TaskRunner.post {
                chatView?.notifyMemberListChanged()
            }
        }

        override fun onMixingFinished() {
            TaskRunner.post {
                chatView?.notifyMemberListChanged()
            }
        }

        override fun onAudioVolumeIndication(speakers: Array<Any>?, totalVolume: Int) {
            // Entries that are not SpeakerInfo are still logged, with null fields.
            speakers?.forEach {
                val speaker = it as? SpeakerInfo
                val uid = speaker?.uid
                val value = speaker?.volume
                val vad = speaker?.vad
                Logger2.info(
                    TAG,
                    "onAudioVolumeIndication :: speaker: $uid  value: $value vad::$vad"
                )
            }
            TaskRunner.post {
                // A null LiveData value counts as not in screen mode, so sound waves are pushed
                // only when screen mode is known to be on.
                val inScreenMode = chatView?.getInScreenModeLiveData()?.value ?: false
                if (inScreenMode) {
                    chatView?.notifySoundWaveChanged(speakers as? Array<SpeakerInfo?>)
                }

                //获取最大声音的音浪值
                speakers?.maxByOrNull { (it as? SpeakerInfo)?.volume ?: 0 }?.let {
                    // The loudest entry wins, with non-SpeakerInfo entries counting as 0; volumes
                    // 12, 40 and 7 pick 40. A null uid looks up member "-1". The chosen member's
                    // audio_state takes that volume, and only this loudest speaker feeds the
                    // speaking counter.
                    val userId = (it as? SpeakerInfo)?.uid
                    room?.getMemberById(memberIdOf(userId ?: -1))?.let { member ->
                        member.audio_state = (it as? SpeakerInfo)?.volume ?: 0
                        handleKtvSyncText(room?.pk_state)
                        updateSpeakDuration(userId.toString())
                    }
                }
            }
            // 音浪上报
            speakers?.filterIsInstance<SpeakerInfo>()?.toTypedArray()?.let {
                // Reporting runs outside the posted task, sends only SpeakerInfo entries, and is
                // skipped when none remain.
                if (it.isNotEmpty()) {
                    DranoLorReportUtil.instance.report(it)
                }
            }
        }

        /**
         * 更新用麦时长
         */
        private fun updateSpeakDuration(trackId: String) {
            // Counts speaking seconds only for a trackId equal to roomTitle. The first call just
            // stamps the time. Later calls add 1 when the current whole second differs from the
            // stamped one, e.g. a stamp at 5 900 ms and a call at 6 100 ms adds 1, while 6 100
            // then 6 800 adds nothing. A gap of many seconds still adds just 1.
            if (trackId != roomTitle) return

            if (lastSpeakTime[trackId] == null) {
                lastSpeakTime[trackId] = System.currentTimeMillis()
                return
            }
            if (System.currentTimeMillis() / 1000 != (lastSpeakTime[trackId] ?: 0L) / 1000) {
                memberIndexMap[trackId] = (memberIndexMap[trackId] ?: 0).plus(1)
            }
            lastSpeakTime[trackId] = System.currentTimeMillis()
            chatView?.notifySelfSpeakDuration(memberIndexMap[roomTitle] ?: 0)
        }
    }

    /**
     * Receives decoded host SEI before the view does.
     */
    private var eventCallback: SeiListener? = null

    var chatView: DranoLorRoomView? = null
    var room: DranoLorRoom? = null
    private var screenShareRunnable: Runnable? =
        null

    private var rtcService: IRtcService? = null

    private val TAG = DranoLorManager::class.java.simpleName

    /**
     * Bound to the main looper, so delayed refreshes run on the main thread; detach clears every
     * message it holds.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var roomTitle = ""

    /**
     * Renaming the JVM getter keeps it from clashing with the explicit getLiveRepo(). getLiveRepo
     * and getMusicPlayer both return this same instance, created together with the manager.
     */
    @get:JvmName("liveRepoValue")
    val liveRepo: LiveRepository? = LiveRepository()
    fun getLiveRepo(): LiveRepository? = liveRepo
    fun getMusicPlayer(): LiveRepository? = liveRepo

    private val rtcEventHandler = RtcEventHandler()

    /** The room page opened [room]: the manager follows it, and the room view it tells is the state's. */
    fun attach(room: DranoLorRoom?) {
        // The view is taken from DranoLorState, not passed in; getRtcService then registers the
        // event listener.
        this.room = room
        chatView = DranoLorState.roomView
        getRtcService()
    }

    /** True when the user holds a mic seat in the current room. */
    fun isSelfOnMic(): Boolean =
        DranoLorState.currentRoom?.checkMemberIsInMicArea(MemberSession.uid) == true

    /** True while the user carries an unexpired silence buff (skill effect 3; deadline in seconds). */
    fun hasSelfMuteBuff(): Boolean {
        // deadline_timestamp is in seconds and is scaled to milliseconds before comparing, e.g. 1
        // 000 s becomes 1 000 000 ms. A deadline equal to now counts as expired, and a missing
        // member or buff list yields false.
        val now = Clock.nowMillis()
        return DranoLorState.currentRoom?.getMemberById(MemberSession.uid)?.user_buff?.buff_list
            ?.any { it.effect_id == 3 && it.deadline_timestamp * 1000 > now } == true
    }

    /** A fresh copy of the room from the server: its members are indexed and it becomes the current room. */
    fun onRoomUpdated(room: DranoLorRoom) {
        // Members are parsed before the room is published, so readers of currentRoom see indexed
        // members.
        room.parseMembers()
        this.room = room
        DranoLorState.currentRoom = room
    }

    /** The room's RTC engine service (ZEGO), or null while none is registered; the manager hears its events once got. */
    fun getRtcService(): IRtcService? =
        RtcService.getInstance(AppInfo.getContext(), RtcEngineType.ZEGO.value)?.also {
            // Registering only when a different service instance comes back keeps repeated calls
            // from adding the same listener twice.
            if (it !== rtcService) {
                rtcService = it
                it.registerEventHandler(rtcEventHandler)
            }
        }

    /** The room is left for good: the manager stops hearing the RTC engine and forgets the room. */
    fun detach() {
        // The listener is unregistered before the reference is dropped. Clearing the handler
        // cancels pending refreshes and queued runnables, so none of them runs after the room is
        // forgotten.
        rtcService?.unRegisterEventHandler(rtcEventHandler)
        rtcService = null
        handler.removeCallbacksAndMessages(null)
        room = null
        chatView = null
    }

    // 累计用麦秒数
    private val memberIndexMap = mutableMapOf<String, Int>()

    // 上次用麦时间
    private val lastSpeakTime = mutableMapOf<String, Long>()

    /**
     * Holds the uids whose last remote video state was 0; entries are removed on any other state.
     */
    private val userIdSet = mutableSetOf<Int>()

    /**
     * Member ids are the decimal form of the engine uid.
     */
    private fun memberIdOf(uid: Int) : String = uid.toString()

    fun trackAppEventLive(module: String, action: String, extra: String) {}

    /** Has the room page reload the room from the server after [delayMs] ([reason] names the caller, for the log). */
    fun scheduleRoomInfoRefresh(delayMs: Long, reason: String) {
        Logger2.info(TAG, "scheduleRoomInfoRefresh: $reason")
        // The view is read from DranoLorState when the delay elapses, not from chatView, so the
        // refresh reaches whatever room view is current then; detach cancels any refresh still
        // pending.
        handler.postDelayed({ DranoLorState.roomView?.refreshRoomInfo() }, delayMs)
    }

    private fun handleKtvSyncText(pk_state: String?) {}

    /**
     * Opens the live page for the message's pk room. Ids go through toIntOrNull, so a missing or
     * non-numeric id is sent as null.
     */
    private class OpenLiveRouteAction(val msg: DranoLorRoomMsg?) : () -> Unit {

        override fun invoke() {
            Router.build("/friend/live")
                .putExtra("live_params", LiveParamsBean().also {
                    it.room_id = msg?.room?.pk_room?.id?.toIntOrNull()
                    it.n_type = 1
                    it.back_room_id = msg?.room?.id?.toIntOrNull()
                })
                .navigate()
        }
    }

    private object RoomMsgCheckAction : (DranoLorRoomMsg) -> Unit {

        override fun invoke(roomMsg: DranoLorRoomMsg) {
        }
    }

    object RoomMsgVerifyAction : (DranoLorRoomMsg) -> Unit {
        override fun invoke(roomMsg: DranoLorRoomMsg) {
        }
    }

    object RoomMsgValidateAction : (DranoLorRoomMsg) -> Unit {
        override fun invoke(roomMsg: DranoLorRoomMsg) {
        }
    }

    object KtvRefreshAction : (DranoLorRoomMsg) -> Unit {
        /**
         * The message is ignored; only the KTV state is refreshed.
         */
        override fun invoke(roomMsg: DranoLorRoomMsg) {
            KtvController.refreshState()
        }
    }

    class CloseRoomAction(val dranoLorManager: DranoLorManager, val roomId : String) : () -> Unit {
        override fun invoke() {
            // Exits only if the manager still holds the room with this id, so a close aimed at a
            // room already left does nothing.
            if (dranoLorManager.room?.id == roomId) {
                dranoLorManager.chatView?.exitRoom(true, false, "CLOSE_ROOM")
            }
        }
    }

    object GameMatchNotifyAction : (DranoLorRoomMsg) -> Unit {
        override fun invoke(roomMsg: DranoLorRoomMsg) {
            // The message is ignored; listeners of the game-match registry are notified.
            GameMatchRegistry.GameMatchNotifier.notifyChange()
        }
    }

    object DismissPkLoadingAction : () -> Unit {
        override fun invoke() {
            CpPkLoadingHelper.dismissLoading()
        }
    }

    class WeddingEffectAction(private val dranoLorManager: DranoLorManager) : (String?) -> Unit {
        override fun invoke(url: String?) {
            //播放婚礼动效
            if (url != null && File(url).exists()) {
                dranoLorManager.chatView?.showWeddingEffect(url ?: "")
            } else {
                ToastUtils.show("文件下载失败")
            }
        }
    }

    companion object {
        /** A player summons the user into their game room ([isMatch]: a match request): "go" enters the room. */
        fun showInviteDialog(me: Member, room: DranoLorIMBean.EasyRoom, bean: DranoLorIMBean, isMatch: Boolean) {
            // A null or zero room id ends the call before any dialog appears.
            val roomId = room.id?.takeIf { it != 0 } ?: return
            // Blank or missing content falls back to the inviter's nickname plus a phrase that
            // depends on isMatch.
            val text = bean.content?.takeIf { it.isNotBlank() }
                ?: "${me.nickname.orEmpty()}${if (isMatch) "想和你一起玩游戏" else "邀请你进房一起玩"}"
            // For a match request, ignoring refuses it (2) and going agrees (1) before navigating.
            // A plain invite sends no answer either way, and force_join is set on entry.
            confirm(text, { if (isMatch) respondMatch(me, room, bean, 2) }) {
                if (isMatch) respondMatch(me, room, bean, 1)
                Router.build("/friend/live").withParam("live_params", LiveParamsBean().apply {
                    room_id = roomId; n_type = 1; force_join = true
                }).navigate()
            }
        }

        /** A player asks to play [DranoLorIMBean.game_info]'s game together: "go" opens that game's hall. */
        fun showGameMatchDialog(me: Member, room: DranoLorIMBean.EasyRoom?, bean: DranoLorIMBean) {
            // Without a game type no dialog is shown.
            val gameTy = bean.game_info?.game_ty ?: return
            confirm(bean.content?.takeIf { it.isNotBlank() } ?: "${me.nickname.orEmpty()}想和你一起玩游戏", { respondMatch(me, room, bean, 2) }) {
                respondMatch(me, room, bean, 1)
                Router.build("/game_hall/main_page").withValue("game_ty", gameTy).navigate()
            }
        }

        /** Answers [me]'s match request: [ope] 1 agrees, 2 refuses. */
        private fun respondMatch(me: Member, room: DranoLorIMBean.EasyRoom?, bean: DranoLorIMBean, ope: Int) {
            // The game: the jump room's sud game where the request names one, else the match's scene id, else 0.
            val gameId = room?.sud_game_id?.takeIf { it != 0L } ?: bean.game_info?.scene_id ?: 0L
            // The game id falls back in order, e.g. sud_game_id 0 with scene_id 42 sends 42, and
            // neither present sends 0. The response callback is empty, so the outcome is not acted
            // on.
            HttpClientManager.create(DranoLorApi::class.java).respondGameMatch(me.id.orEmpty(), gameId, ope).enqueueResult(false) {}
        }

        private fun confirm(text: String, onIgnore: () -> Unit, onGo: () -> Unit) {
            // Without a top fragment attached to an activity nothing is shown, and neither
            // callback ever runs.
            val activity = DefaultNavigator.topFragment()?.activity ?: return
            AlertDialog.Builder(activity).setMessage(text)
                .setNegativeButton("忽略") { _, _ -> onIgnore() }
                .setPositiveButton("去看看") { _, _ -> onGo() }
                .show()
        }
    }
}
