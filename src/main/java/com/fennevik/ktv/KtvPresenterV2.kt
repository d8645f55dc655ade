package com.fennevik.ktv

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import analytics.Analytics
import app.auth.HttpClientManager
import app.env.AppInfo
import com.fennevik.bean.KTVScoreReportBean
import com.fennevik.ktv.bean.KtvSongInfo
import com.fennevik.ktv.score.ScoreManager
import com.daltavia.core.rtc.RtcService
import com.daltavia.core.rtc.service.RtcServiceImpl
import httpcall.enqueueResult
import httpcall.handleApiError
import im.zego.enjoycommon.log.ZegoAppLog
import im.zego.ktv.chorus.ktvroom.CustomProgressTimer
import im.zego.ktv.chorus.ktvroom.RoomInfoHelp
import im.zego.ktv.chorus.ktvroom.initservice.IInitServiceCallback
import im.zego.ktv.chorus.ktvroom.initservice.InitComponentEnum
import im.zego.ktv.chorus.model.notify.NotifyOrderListUpdateInfo
import im.zego.ktv.chorus.rtc.RTCSDKManager
import im.zego.ktv.chorus.rtc.ZGKTVPlayerManager
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoMediaPlayerState
import im.zego.zegoexpress.constants.ZegoPublishChannel
import app.ktv.api.KtvApi
import ktv.order.KtvOrderManager
import obletec.KtvPlayerApi
import obletec.KtvSongCallback
import ktvrole.KtvRole
import rtc.RtcEngineType
import livemic.MicJoinApi
import logging.xlog.Logger
import logging.Logger2
import org.json.JSONException
import org.json.JSONObject
import router.Router
import app.service.ServiceManager
import app.util.isNullString

class KtvPresenterV2 (context: Context?) : KtvPlayerApi {
    private var view: KtvSongCallback? = null
    /**
     * Set to true by start and returned by isSinging.
     */
    private var ktvActive = false;
    private var context: Context? = context
    private val tag = "KtvPresenterV2"
    private fun onInitError(component: InitComponentEnum, errorCode: Int, displayMessage: String?) {
        Log.i("KtvPresenter", "error:$errorCode displayMessage:$displayMessage")
    }
    /**
     * Forwards every init error to onInitError, which only logs the error code and display
     * message.
     */
    private val initCallback = IInitServiceCallback { component: InitComponentEnum, errorCode: Int, displayMessage: String? ->
        onInitError(component, errorCode, displayMessage)
    }
    /**
     * Bound to the main looper, so every dataMonitorRunnable post runs on the main thread.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())
    /**
     * Started by resume and cancelled by pause; postOnMain hands it runnables instead of using the
     * handler.
     */
    private val progressTimer = CustomProgressTimer()
    /**
     * Readable from outside but set only in init; it stays null when the service returned is not
     * an RtcServiceImpl, because of the safe cast.
     */
    var rtcService: RtcServiceImpl? = null
        private set
    /**
     * Sends one sync packet stamped with the current network time, with progress, total, pitch and
     * score fields all zero.
     */
    private val dataMonitorRunnable = Runnable { startDataMonitorSync(0, RTCSDKManager.getInstance().networkTime, 0, 0, 0, 0, 0) }


    init {
        // Registers this presenter globally. tearDown clears the registration.
        KtvManager.setKtvPresenter(this)
        if(context != null){
            CopyrightedMusicHelper.initCopyrightedMusic(context);
        }
        context?.let {
            // The engine type is always ZEGO here, matching the ZegoExpressEngine used for SEI
            // below.
            val service = RtcService.getInstance(it, RtcEngineType.ZEGO.value)
            rtcService = service as? RtcServiceImpl

        }
    }

    /**
     * If setSongCallback has not been called yet, view is null and the role notification is
     * silently lost.
     */
    override fun start() {
        ktvActive = true
        view?.onKtvRoleChanged(KtvRoleManager.getKtvRole(), true)

    }



    override fun tearDown() {
        // Pauses first so the progress timer stops, then drops any sync posts playSong may still
        // have pending so none fire after teardown.
        pause()
        handler?.removeCallbacks(dataMonitorRunnable)
        CopyrightedMusicHelper.uninitCopyrightedMusic()
        KtvManager.clearKtvPresenter()
        KtvOrderManager.clearAll();
        RTCSDKManager.getInstance().resetVolume();
        RTCSDKManager.getInstance().resetVerbPresetPos();
    }

    override fun resume() {
        // playSong calls this only for the host, just before starting playback.
        progressTimer.scheduleAtFixedRate(0, 30L)
    }

    override fun isSinging(): Boolean {
        return ktvActive;
    }

    override fun pause() {
        progressTimer.cancel()
    }

    /**
     * Drops only the view and the context; the order list itself is cleared in tearDown.
     */
    override fun clearQueue() {
        view = null;
        context = null;
    }

    override fun setSongCallback(songCallback: KtvSongCallback?) {
        view = songCallback;
    }
    override fun release() {
        KtvManager.release()
    }

    /**
     * The runnable is not run right away: it goes to progressTimer and runs on that timer's
     * schedule.
     */
    override fun postOnMain(r: Runnable) {
        progressTimer.setRunnable(r)

    }

    override fun joinMic(cb: Function1<Boolean, Unit>) {

        // The mic state comes from the router as an Int. A null or any value other than 1 to 4
        // matches no branch, so cb is never called.
        val micState = Router.request("/live/mic/state").result() as? Int
        when (micState) {
            1 -> {
                (Router.request("/live/join/mic").result() as? MicJoinApi)?.requestJoin {
                    when (it) {
                        1 -> cb(true)
                        else -> {
                            cb(false)
                            view?.showToast( "上麦失败")
                        }
                    }
                }
            }
            2 -> {
                cb(false)
                view?.showToast( "上麦失败")
            }
            3 -> {
                cb(false)
                view?.showToast( "当前没有空麦位")
            }
            4 -> {
                cb(true)
            }
        }
    }

    override fun reportSongEnd(resultScore: String?, songId: String?, roomId: String?) {
        Logger2.debug(tag, "reportSongEnd: songId $songId roomId $roomId")
        // The score string is parsed with toIntOrNull, so "85" sends 85 while null or "abc" sends
        // null. Every outcome of the request is ignored.
        HttpClientManager.getApi(KtvApi::class.java).settleSong(resultScore?.toIntOrNull(), songId, roomId)
            ?.enqueueResult(){
                doOnSuccess { _, _ ->

                }
                doOnFailure { _, _ ->
                }
                doOnError { _, _ ->
                }

            }
    }

    override fun cutSong(isReportScore: Boolean, isPlayEnd: Boolean) {
        // Both flags are only logged. The next song from the order list becomes the selected song,
        // and a null result leaves the selection as it was.
        ZegoAppLog.i("KtvPresenter","cutSong::" + "isReportScore=" + isReportScore + ",isPlayEnd=" + isPlayEnd
        )
        KtvOrderManager.loadNextSong { songInfo ->
            if (songInfo != null) {
                KtvManager.setSelectedSong(songInfo)
            }
        }

    }


    override fun playSong(songInfo: KtvSongInfo) {
        // The analytics event reads the first ready song in the order list, not the songInfo
        // argument.
        Analytics.getInstance().track("/feature_cydanix/dranolor/ktv") {
            put("action", "onCutSong")
            put("song_id", KtvOrderManager.getFirstReadySong()?.getSongId() ?: "")
            put("singer_id", KtvOrderManager.getFirstReadySong()?.getCreator() ?: "")
            put("ktv_role", KtvRoleManager.getKtvRole().value.toString())
        }
        ServiceManager.getService(Logger::class.java)?.i(tag, "onCutSong::song_id=" + songInfo.song_id + ",role=" + KtvRoleManager.getKtvRole().value)
        // Progress, pitch, score and lyric state are cleared and the player is stopped before the
        // new song is set up.
        view?.resetSeiProgress()
        view?.resetPitchData()
        ScoreManager.clearScore()
        view?.resetLyric()
        ZGKTVPlayerManager.getInstance().stop("$tag onCutSong")
        Logger2.debug(tag, "onCutSong:: songID=" + songInfo.song_id + ",Ktvrole = " + KtvRoleManager.getKtvRole().value)
        // A null or empty song id is handled as a stop: the menu is reset and the role reapplied,
        // without entering KTV mode.
        if (isNullString(songInfo.song_id)) {
            view?.resetMusicPlayerMenu()
            setKtvRole(KtvRoleManager.getKtvRole().value)
            ZegoAppLog.i("KtvFragmentV2", "onCutSong:: songID=" + songInfo.song_id + ",stop")
        } else {
            val updateInfo = NotifyOrderListUpdateInfo.SongsDTO()
            // The song must be recorded in RoomInfoHelp first, because startDataMonitorSync sends
            // nothing unless song info exists.
            updateInfo.songId = songInfo.song_id
            RoomInfoHelp.updateSongInfo(updateInfo)
            setKtvMode(true)
            setKtvRole(KtvRoleManager.getKtvRole().value);
            view?.switchMusicPlayerMenu()
            ZegoAppLog.i(
                "KtvFragmentV2",
                "onCutSong:: songID=" + songInfo.song_id + ",startInFuture,role = " + KtvRoleManager.getKtvRole().value
            )
            if (KtvRoleManager.getKtvRole() == KtvRole.HOST) {
                resume()
                ZGKTVPlayerManager.getInstance().enableAux(true)
                setKtvRole(KtvRoleManager.getKtvRole().value)
                // The start is scheduled on shared network time plus 1000 ms. For example, a
                // network time of 50000 schedules playback at 51000, and the original-track choice
                // is applied in the completion callback.
                ZGKTVPlayerManager.getInstance().startInFuture(
                    songInfo.song_id,
                    RoomInfoHelp.isAccompany(),
                    RTCSDKManager.getInstance().networkTime + 1000,
                    true,
                    "onCutSong"
                ) {
                    applyAudioOrigin()
                }
                // repeat the sync a few times so listeners pick up the new song
                handler?.post(dataMonitorRunnable)
                // Together with the post above, syncs go out at 0, 500, 1000, 1500 and 2000 ms;
                // tearDown removes any that are still pending.
                handler?.postDelayed(dataMonitorRunnable, 500)
                handler?.postDelayed(dataMonitorRunnable, 1000)
                handler?.postDelayed(dataMonitorRunnable, 1500)
                handler?.postDelayed(dataMonitorRunnable, 2000)
            } else if (KtvRoleManager.getKtvRole() == KtvRole.CHORUS) {
                // The chorus and other-role branches are identical: aux off, role reapplied and
                // the view told to adjust its player state.
                ZGKTVPlayerManager.getInstance().enableAux(false)
                setKtvRole(KtvRoleManager.getKtvRole().value)
                view?.changeMediaPlayerStateByRole(KtvRoleManager.getKtvRole())
            } else {
                ZGKTVPlayerManager.getInstance().enableAux(false)
                setKtvRole(KtvRoleManager.getKtvRole().value)
                view?.changeMediaPlayerStateByRole(KtvRoleManager.getKtvRole())
            }
        }
    }
    private fun applyAudioOrigin() {
        val songId = KtvOrderManager.getFirstReadySong()?.getSongId()
        val song = ZGKTVPlayerManager.getInstance().getSong(songId)
        // Original audio counts as playing when the song is not found or has no original track. A
        // song that has an original gives false.
        val originPlaying = song ==null || !song.isHasOriginal
        view?.checkSongSwitch(originPlaying);
        ZGKTVPlayerManager.getInstance().setAudioOrigin(originPlaying);
    }

    override fun reportScore(
        bean: KTVScoreReportBean?,
        cb: Function2<Boolean, Int, Unit>
    ) {
        Logger2.debug(tag, "reportLineLyricScore: $bean")
        // When the bean is null, no request is made and cb is never called.
        bean?.let {
            HttpClientManager.getApi(KtvApi::class.java).reportScoreNewly(it)
                .enqueueResult(){
                    doOnSuccess { _, result ->
                        cb(true, result?.scores ?: 0)

                    }
                    doOnFailure { _, _ ->
                        cb(false, 0)
                    }
                    doOnError { _, _ ->
                        cb(false, 0)
                    }

                }
        }
    }
    override fun startDataMonitorSync(kStartProgress: Long, zegoNetworkTime: Long, kCutSongProgress: Long, pitch: Int, progress: Int, lineScore: Int, pitchArray: Int) {
        ZegoAppLog.i("KtvFragmentV2", "startDataMonitorSync: millis:" + kStartProgress + " zegoNetworkTime " + zegoNetworkTime)
        // Without song info in RoomInfoHelp, nothing is built or sent.
        if (!RoomInfoHelp.isSongInfoExist()) {
            return
        }
        try {
            val jsonObject = JSONObject()
            ZegoAppLog.i("SEI", "KTVRoomManager.getInstance().getHostInfo().getUserID() :" )
            if (KtvRoleManager.getKtvRole() == KtvRole.HOST) {
                // The playing check comes before the pausing check; when neither holds, the state
                // is sent as PLAY_ENDED.
                if (ZGKTVPlayerManager.getInstance().isPlaying) {
                    jsonObject.put("kState", ZegoMediaPlayerState.PLAYING.value())
                } else if (ZGKTVPlayerManager.getInstance().isPausing) {
                    jsonObject.put("kState", ZegoMediaPlayerState.PAUSING.value())
                } else {
                    jsonObject.put("kState", ZegoMediaPlayerState.PLAY_ENDED.value())
                }
                jsonObject.put("kRole", KtvRole.HOST.value)
            }
            // Only HOST and CHORUS get a kRole, and only HOST gets a kState; other roles send just
            // the song, progress, time, pitch and score fields.
            if (KtvRoleManager.getKtvRole() === KtvRole.CHORUS) {
                jsonObject.put("kRole", KtvRole.CHORUS.value)
            }
            jsonObject.put("kSongID", KtvOrderManager.getFirstReadySong()?.getSongId())
            jsonObject.put("kProgressKey", kStartProgress)
            jsonObject.put("kTotalKey", kCutSongProgress)
            jsonObject.put("kPointTimeKey", zegoNetworkTime)
            jsonObject.put("kPitchKey", pitch)
            // Parameters map to keys exactly as written here: progress goes into kPreScoreKey and
            // lineScore into kTotalScoreKey.
            jsonObject.put("kPreScoreKey", progress)
            jsonObject.put("kTotalScoreKey", lineScore)
            jsonObject.put("kPitchSEI", pitchArray)
            // The same UTF-8 JSON goes out on both the MAIN and AUX publish channels; when no
            // engine exists, both sends are skipped.
            ZegoExpressEngine.getEngine()?.sendSEI(jsonObject.toString().toByteArray(Charsets.UTF_8), ZegoPublishChannel.MAIN)
            ZegoExpressEngine.getEngine()?.sendSEI(jsonObject.toString().toByteArray(Charsets.UTF_8), ZegoPublishChannel.AUX)
        } catch (e: JSONException) {
            ZegoAppLog.i("SEI", """startDataMonitorSync: JSONException: $e""")
        }
    }

    override fun setMicEnabled(enabled: Boolean) {
        // When the router gives no Int room id, a toast is shown and no request is made.
        val roomId = Router.getValue("/get/room_id") as? Int
        if(roomId == null){
            view?.showToast("获取房间信息失败")
            return
        }
        // The mic flag is sent as 1 for enabled and 0 for disabled; only errors also go through
        // handleApiError.
        HttpClientManager.getApi(KtvApi::class.java).openMic(roomId.toString(), if (enabled)1 else 0)
            ?.enqueueResult() {
                doOnSuccess { _, _ ->

                }
                doOnFailure { _, _ ->
                    view?.showToast("开麦失败，请尝试自己开麦")
                }
                doOnError { _, throwable ->
                    view?.showToast("开麦失败，请尝试自己开麦")
                    handleApiError(AppInfo.requireContext(), throwable)
                }
            }
    }


    override fun setKtvMode(enable: Boolean) {
        // Does nothing while rtcService is null.
        rtcService?.setAudioKtvMode(enable);
    }

    override fun setKtvRole(role: Int) {
        // Does nothing while rtcService is null; playSong calls this with the current role on
        // every path.
        rtcService?.setKtvRole(role);
    }

}
