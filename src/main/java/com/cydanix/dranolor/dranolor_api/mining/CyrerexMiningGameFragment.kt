/*
 * Runs the mining web game inside a live room: it forwards game WSS messages and binary realtime
 * frames to the Cocos engine, and it handles events coming back from the engine. Business messages
 * are collected from GameMessageSource for the whole fragment lifecycle. Realtime frames take this
 * path: a WssClient observer puts them in a bounded channel, and a coroutine checks the room token
 * and the room, Base64-encodes each frame on a background dispatcher, checks again, and sends it.
 * The companion's realtimeOwner lets only one instance hold that subscription at a time. The
 * roomSessionProtocolAvailable flag, which an engine event sets, changes how leave-room notices
 * and page resumes are sent.
 */
package com.cydanix.dranolor.dranolor_api.mining

import android.os.Bundle
import android.util.Base64
import androidx.lifecycle.lifecycleScope
import app.dranolor.bosom.JhLiveWebGameSpec
import app.mining.preload.CyrerexMiningPreloader
import app.mining2.JhMiningBridge
import app.mining2.JhMiningGameConfig
import app.mining2.JhMiningGameController
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.jhgame.JhLiveWebGameFragment
import com.cydanix.dranolor.dranolor_api.jhgame.JhWebGameAttachViewModel
import com.cydanix.dranolor.dranolor_api.jhgame.preload.JhWebGamePreloadHost
import com.daltavia.core.wss.bean.WssResponseMessage
import gamemessage.Envelope
import task.TaskRunner
import dranolor.state.DranoLorState
import wss.client.WssClient
import observer.ObserverBase
import gamewss.GameMessageSource
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class CyrerexMiningGameFragment : JhLiveWebGameFragment() {

    companion object {
        const val FRAGMENT_TAG: String = "CyrerexMiningGameFragment"

        /** The fragment that currently owns the realtime frame subscription;
         * a new owner stops the previous owner's subscription first. */
        private var realtimeOwner: CyrerexMiningGameFragment? = null

        fun createFragment(roomId: String, isPreload: Boolean = false): CyrerexMiningGameFragment {
            val fragment = CyrerexMiningGameFragment()
            val args = Bundle()
            putGameArgs(args, "900006000001", roomId, isPreload, FRAGMENT_TAG, "preload_$FRAGMENT_TAG")
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The token the running subscription was started for. subscribeRealtimeFrames compares it by
     * equality so that it does not restart for the same token.
     */
    private var realtimeSession: RoomTokenManager.RoomToken? = null
    private var realtimeObserver: ObserverBase<WssResponseMessage>? = null
    private var realtimeFrames: Channel<WssResponseMessage>? = null
    private var realtimeJob: Job? = null
    /**
     * Written in onInterceptGameEvent before work is posted to the main thread, and read from
     * other callbacks, so writes must be visible across threads.
     */
    @Volatile
    private var roomSessionProtocolAvailable: Boolean = false

    private class WssFlowCollector(
        private val fragment: CyrerexMiningGameFragment
    ) : FlowCollector<Envelope<*>> {
        override suspend fun emit(value: Envelope<*>) {
            fragment.sendWssToCocos(value.payload)
        }
    }

    private class RealtimeFrameObserver(
        private val frames: Channel<WssResponseMessage>
    ) : ObserverBase<WssResponseMessage>() {
        override fun onEvent(data: WssResponseMessage) {
            // Only ByteArray payloads are queued. trySend never blocks the WSS caller. When the
            // channel is full, DROP_OLDEST discards the oldest frame, and after the channel is
            // cancelled the send just fails.
            if (data.getData() is ByteArray) frames.trySend(data)
        }
    }

    override fun preloadHost(): JhWebGamePreloadHost<out JhLiveWebGameFragment> =
        CyrerexMiningPreloader.host

    fun bindViewModel(viewModel: JhMiningGameViewModel?) {
        bindAttachViewModel(viewModel)
    }

    override fun bindAttachViewModel(viewModel: JhWebGameAttachViewModel<*>?) {
        super.bindAttachViewModel(viewModel)
        // Replays the ready signal if the engine reported the protocol before this view model was
        // bound, so bind order does not matter.
        if (roomSessionProtocolAvailable) {
            (viewModel as? JhMiningGameViewModel)?.onRoomSessionProtocolReady()
        }
    }

    override fun liveGameSpec(): JhLiveWebGameSpec = JhMiningGameConfig.gameConfig

    override fun isBgmOn(): Boolean = JhMiningGameController.isBgmOn

    override fun isGameSfxOn(): Boolean = JhMiningGameController.isSfxOn

    override fun getGameRoundInfo(): HashMap<String, Any> =
        if (isPreloadHostFragment && !isDisplayingInLiveRoom) {
            // 未在房间中展示的预加载宿主只上报空 round。
            hashMapOf("gameround_id" to "0")
        } else {
            super.getGameRoundInfo()
        }

    override fun getRoomInfo(): HashMap<String, Any> {
            val info = super.getRoomInfo()
            if (isPreloadHostFragment && !isDisplayingInLiveRoom) {
                // 未在房间中展示的预加载宿主不携带 room_id。
                info.remove("room_id")
            }
            return info
        }

    fun hasRoomSessionProtocol(): Boolean = roomSessionProtocolAvailable

    override fun roomEventInfo(): JSONObject {
        // Starts from the current room token's JSON, or an empty object when there is no token.
        // attemptId falls back to "0" when no mining view model is attached.
        val info = RoomTokenManager.findCurrentToken()?.toJson() ?: JSONObject()
        info.put("attemptId", (attachViewModel as? JhMiningGameViewModel)?.getAttemptId() ?: "0")
        return info
    }
    override fun matchesAudioRoom(room: DranoLorRoom): Boolean = room.isJhMiningRoom()

    /**
     * @param caller 调用方标识，原样传给 notifyLeaveRoomToCocos。
     */
    fun notifyMiningLeaveRoomToCocos(caller: String = "unknown") = notifyLeaveRoomToCocos(caller)

    /**
     * @param caller 调用方标识，原样传给 notifyReenterRoomToCocos。
     */
    fun notifyMiningReenterRoomToCocos(caller: String = "unknown") = notifyReenterRoomToCocos(caller)
    /**
     * Example: with the protocol available, reason "pause" returns without reaching Cocos. Without
     * the protocol it is forwarded. "exitRoom" stops the realtime frames and is then always
     * forwarded.
     */
    override fun notifyLeaveRoomToCocos(reason: String) {
        // Exit and logout always stop the realtime frame subscription.
        if (reason == "exitRoom" || reason == "tearDownForLogout") {
            stopRealtimeFrames()
        }

        // 支持房间会话协议后，只有退房和登出才下发给 Cocos。
        if (roomSessionProtocolAvailable &&
            reason != "exitRoom" &&
            reason != "tearDownForLogout"
        ) {
            return
        }
        super.notifyLeaveRoomToCocos(reason)
    }

    fun notifyMiningPageResumed() {
        // Engine events are sent only when the fragment is attached, loading has finished and an
        // engine is bound. Otherwise the call does nothing.
        if (isAdded && hasFinishedGameLoading() && hasBoundGameEngine()) {
            sendEventToGameEngine(JhMiningGameConfig.gameConfig.resumeEvent, roomEventInfo())
        }
    }

    fun notifyMiningPageHidden() {
        if (isAdded && hasFinishedGameLoading() && hasBoundGameEngine()) {
            sendEventToGameEngine("hide_game")
        }
    }

    fun notifyMiningAudioToCocos() = notifyAudioToCocos()
    fun notifyMiningBgmToCocos() = notifyBgmToCocos()
    fun notifyMiningGameSfxToCocos() = notifySfxToCocos()

    override fun onDestroy() {
        // Stops first so the WssClient observer is removed before the base class tears down.
        stopRealtimeFrames()
        super.onDestroy()
    }

    override fun subscribeGameWssMessages() {
        // 在 Fragment 生命周期内把业务 WSS 消息转发给 Cocos。
        lifecycleScope.launch {
            GameMessageSource.messageFlow.collect(WssFlowCollector(this@CyrerexMiningGameFragment))
        }
        // 预加载宿主只在房间中展示时才订阅 realtime 帧。
        if (!isPreloadHostFragment) subscribeRealtimeFrames()
    }

    override fun onDisplayingInLiveRoomChanged(displaying: Boolean, previous: Boolean) {
        // 只有在房间中展示的实例持有 realtime 订阅。
        if (displaying) subscribeRealtimeFrames() else stopRealtimeFrames()
    }

    override fun onGameLaunchedExtra() {
        super.onGameLaunchedExtra()
        // 只有在房间中展示的实例才在加载后通知页面恢复。
        if (roomSessionProtocolAvailable && (!isPreloadHostFragment || isDisplayingInLiveRoom)) {
            notifyMiningPageResumed()
        }
    }

    private fun subscribeRealtimeFrames() {
        // Without a current token, or when the token's room differs from this fragment's room,
        // there is nothing to subscribe to.
        val token = RoomTokenManager.findCurrentToken() ?: return
        // 只订阅属于本 Fragment 房间的 token。
        if (token.roomId != currentRoomId()) return
        // An active job for an equal token is kept. Any other state is torn down and rebuilt.
        if (realtimeJob?.isActive == true && realtimeSession == token) return
        stopRealtimeFrames()
        // 先停掉上一个持有者的订阅，再由当前 Fragment 接管。
        realtimeOwner?.stopRealtimeFrames()
        realtimeOwner = this
        realtimeSession = token
        // 容量有界并丢弃最旧帧，消费时再确认 session。
        val frames = Channel<WssResponseMessage>(256, BufferOverflow.DROP_OLDEST)
        val observer = RealtimeFrameObserver(frames)
        realtimeFrames = frames
        realtimeObserver = observer
        // UNDISPATCHED starts the loop right away in the caller, up to its first receive, before
        // the observer is registered below.
        realtimeJob = lifecycleScope.launch(start = CoroutineStart.UNDISPATCHED) {
            for (message in frames) {
                // A stale frame is skipped but the loop keeps running, so a later valid token or
                // room can still be served until the subscription is stopped.
                if (!RoomTokenManager.isCurrent(token) || token.roomId != currentRoomId()) continue
                if (isPreloadHostFragment && !isDisplayingInLiveRoom) continue
                val frame = message.getData() as? ByteArray ?: continue
                // The Base64 and JSON work runs off the main thread, so state can change while it
                // suspends.
                val jsonString = withContext(Dispatchers.Default) {
                    JSONObject().apply {
                        put("msgType", "JH_MINING_REALTIME")
                        put("data", JSONObject().apply {
                            put("type", message.getType().orEmpty())
                            put("payload", Base64.encodeToString(frame, Base64.NO_WRAP))
                            put("recvTs", message.getReceive_timestrap())
                            put("dispatchTs", System.currentTimeMillis())
                            put("size", frame.size)
                        })
                    }.toString()
                }
                // Checks again after the suspension. The identity check drops frames from a
                // channel that was replaced or stopped during encoding.
                if (realtimeFrames !== frames || !RoomTokenManager.isCurrent(token) ||
                    token.roomId != currentRoomId() || (isPreloadHostFragment && !isDisplayingInLiveRoom)
                ) continue
                sendWssToCocos(jsonString)
            }
        }
        // Registered last, so the channel and the consumer already exist when the first frame
        // arrives.
        WssClient.registerObserver(observer)
    }

    private fun stopRealtimeFrames() {
        // The observer is removed first so no new frames are queued, then the channel and the job
        // are cancelled.
        realtimeObserver?.let { WssClient.unregisterObserver(it) }
        realtimeObserver = null
        realtimeFrames?.cancel()
        realtimeFrames = null
        realtimeJob?.cancel()
        realtimeJob = null
        realtimeSession = null
        // The owner is cleared only when it is this fragment, so stopping an old instance cannot
        // clear a newer owner.
        if (realtimeOwner === this) realtimeOwner = null
    }

    fun pushMiningRoomTopSync(room: DranoLorRoom?) = pushRoomTopSync(room)

    /**
     * Returning true marks the event as handled here. Other events go to JhMiningBridge.
     */
    override fun onInterceptGameEvent(event: JSONObject): Boolean {
        val type = event.optString("type")
        // Cocos 声明支持房间会话协议。
        if (type == "PL_MiningRoomSessionProtocolReady") {
            roomSessionProtocolAvailable = true
            TaskRunner.runInMain { 
                (attachViewModel as? JhMiningGameViewModel)?.onRoomSessionProtocolReady()
                if (!isPreloadHostFragment || isDisplayingInLiveRoom) {
                    notifyMiningPageResumed()
                }
            }
            return true
        }
        if (type == "PL_MiningRoomReady") {
            // An event without data is still consumed and not passed on.
            val data = event.optJSONObject("data") ?: return true
            val roomId = data.optString("roomId")
            val epoch = data.optString("roomEpoch")
            val attemptId = data.optString("attemptId")
            val success = data.optBoolean("success", false)
            TaskRunner.runInMain {
                // 派发时再次确认仍在房间中展示。
                if (isPreloadHostFragment && !isDisplayingInLiveRoom) return@runInMain
                // consumed is false when no mining view model is attached or it rejects the
                // roomId, epoch and attemptId combination.
                val consumed = (attachViewModel as? JhMiningGameViewModel)
                    ?.completeRoomLoad(roomId, epoch, attemptId, success) == true
                // 只有被接受且成功的 ready 才刷新聊天和音频。
                if (consumed && success) { refreshRoomChatAfterReady(); notifyMiningAudioToCocos() }
            }
            return true
        }
        // 其他事件交给挖矿 bridge 处理。
        return JhMiningBridge.handleMessage(event)
    }

    fun pushGameSummonState(summonId: String?, state: String, deadlineTs: Long, serverNowTs: Long) {
        val payload = JSONObject().apply {
            // When a value is null, org.json's put removes the key, so room_id or summon_id can be
            // missing from the payload.
            put("room_id", DranoLorState.currentRoom?.id)
            put("summon_id", summonId)
            put("state", state)
            // For "inviting", deadlineTs is sent as it is. For other states it becomes the seconds
            // remaining, floored at 0. Example: deadline 1000 with server time 990 gives 10. A
            // server time of 0 falls back to device time in seconds. A deadline that has passed
            // gives 0.
            val seconds = if (state == "inviting") deadlineTs else
                (deadlineTs - if (serverNowTs > 0L) serverNowTs else System.currentTimeMillis() / 1000)
                    .coerceAtLeast(0L)
            put("seconds", seconds)
        }
        sendCustomEventToGameEngine("GC_GameSummonState", payload.toString())
    }

    fun pushFindGuestState(state: JSONObject) {
        // The given state object is sent to the engine unchanged, as a string.
        sendCustomEventToGameEngine("GC_MiningFindGuestState", state.toString())
    }
}
