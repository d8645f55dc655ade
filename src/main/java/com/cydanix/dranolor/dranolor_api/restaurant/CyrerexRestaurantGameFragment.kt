/*
 * Hosts the restaurant Cocos game inside the live room by filling in the hooks of
 * JhLiveWebGameFragment: game spec, preload host, room match and audio switches. Incoming game
 * events are split three ways: sensor stats go to JsonEventSender, the back-key reply resolves a
 * pending native callback, and everything else goes to RestaurantBridge. Native-to-game pushes
 * only send while the fragment is added and the engine is bound. Invite-arrive, order-collab and
 * red-packet payloads are cached in fields and re-flushed when the room is shown, when the
 * fragment is reattached and on every join-room reply.
 */
package com.cydanix.dranolor.dranolor_api.restaurant

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.dranolor.bosom.JhLiveWebGameSpec
import app.dranolor.bosom.findPublicLiveFragment
import app.gift.memberdata.PayloadBuffer
import app.gift.memberdata.PayloadSlot
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.jhgame.JhLiveWebGameFragment
import com.cydanix.dranolor.dranolor_api.jhgame.preload.JhWebGamePreloadHost
import velvidor.CookingPanelGate
import velvidor.GameLoadReporter
import velvidor.JsonEventSender
import velvidor.RestaurantAudioHelper
import velvidor.RestaurantBridge
import velvidor.openRestaurantFishSearchInput
import restaurant.JhRestaurantChatUpsert
import velvidor.RestaurantConstants
import solmenia.RestaurantPreloader
import logging.Logger2
import task.TaskRunner
import gamewss.GameWssHub
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 直播间内嵌的餐厅 Cocos 游戏 Fragment。
 */
class CyrerexRestaurantGameFragment : JhLiveWebGameFragment() {

    /** 餐厅游戏 Fragment 工厂。 */
    companion object {
        const val FRAGMENT_TAG = "CyrerexRestaurantGameFragment"
        private const val EVENT_ROOM_DISPLAYED = "jh_restaurant_room_displayed"
        private const val EVENT_COCOS_SENSORS = "jh_restaurant_dataStatics"
        /**
         * The game has this long to answer a back-key request; after that the request counts as
         * not handled.
         */
        private const val ANDROID_BACK_RESULT_TIMEOUT_MS = 300L

        /**
         * 创建餐厅游戏 Fragment。
         *
         * @param roomId 房间 id
         * @param isPreload 是否用于预加载
         * @return 新建的游戏 Fragment 实例
         */
        fun newInstance(roomId: String, isPreload: Boolean = false): CyrerexRestaurantGameFragment {
            val f = CyrerexRestaurantGameFragment()
            val bundle = Bundle()
            // The game id literal and the preload tag are passed as they stand; the base class
            // reads them back from the bundle.
            JhLiveWebGameFragment.putGameArgs(
                bundle,
                "900005000001",
                roomId,
                isPreload,
                FRAGMENT_TAG,
                "preload_CyrerexRestaurantGameFragment",
            )
            f.arguments = bundle
            return f
        }
    }

    /**
     * Each pending field keeps only the latest payload, so a newer push overwrites an unsent older
     * one.
     */
    private var pendingInviteArrive: JSONObject? = null
    private var pendingOrderCollab: JSONObject? = null
    private var pendingRedPacketSync: JSONObject? = null
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the bridge must be created and used from a
     * single thread; onInterceptGameEvent is its only user here.
     */
    private val restaurantBridge by lazy(LazyThreadSafetyMode.NONE) { RestaurantBridge(this) }

    /**
     * Non-null while a back request waits for the game's reply; it doubles as the in-flight flag
     * checked by dispatchAndroidBack.
     */
    private var pendingAndroidBackCallback: ((Boolean) -> Unit)? = null
    private var androidBackTimeoutRunnable: Runnable? = null

    override fun liveGameSpec(): JhLiveWebGameSpec = RestaurantConstants.gameConfig

    override fun preloadHost(): JhWebGamePreloadHost<out JhLiveWebGameFragment> = RestaurantPreloader.preloadHost

    override fun matchesAudioRoom(room: DranoLorRoom): Boolean = room.isJhRestaurantRoom()

    override fun isBgmOn(): Boolean = RestaurantAudioHelper.isBgmOn()

    override fun isGameSfxOn(): Boolean = RestaurantAudioHelper.isSfxOn()

    override fun onGameLaunchedExtra() {
        TaskRunner.post {
            Logger2.info(FRAGMENT_TAG, "onGameLaunch roomId=${currentRoomId()}")
        }
    }

    /**
     * Sensor and back-result events are consumed here and return true; for any other type, the
     * bridge's return value decides whether the event counts as handled.
     */
    override fun onInterceptGameEvent(jsonObject: JSONObject): Boolean {
        val type = jsonObject.optString("type")
        if (type == EVENT_COCOS_SENSORS) {
            handleCocosSensors(jsonObject.optJSONObject("data"))
            return true
        }
        if (type == "MyGarden_AndroidBackResult") {
            val data = jsonObject.optJSONObject("data")
            // A missing data object or missing handled field resolves the request as not handled.
            resolveAndroidBackResult(data?.optBoolean("handled", false) == true)
            return true
        }
        return restaurantBridge.dispatch(jsonObject)
    }

    /**
     * Hiding marks a re-enter as pending. Showing a bound game sends the displayed event twice:
     * once now, and again after 3000 ms, but only if the fragment is still added, displayed and
     * bound.
     */
    override fun onDisplayingInLiveRoomChanged(displaying: Boolean, wasDisplaying: Boolean) {
        if (wasDisplaying && !displaying) {
            markReenterPending("hide")
        }
        if (displaying) {
            if (isGameEngineBound()) {
                sendEventToGameEngine(EVENT_ROOM_DISPLAYED)
                view?.postDelayed({
                    if (isAdded && isDisplayingInLiveRoom && isGameEngineBound()) {
                        sendEventToGameEngine(EVENT_ROOM_DISPLAYED)
                    }
                }, 3000L)
            }
            // Each consume runs before its flush so a payload waiting in the message slot replaces
            // the cached one. The flush still sends an older cache when the slot is empty.
            consumeInviteArrivePendingFromMsg()
            flushPendingInviteArrive()
            consumeOrderCollabPendingFromMsg()
            flushPendingOrderCollab()
        }
    }

    override fun onReattachedToLiveRoomExtra() {
        consumeInviteArrivePendingFromMsg()
        flushPendingInviteArrive()
        consumeOrderCollabPendingFromMsg()
        flushPendingOrderCollab()
    }

    /**
     * Collection runs in lifecycleScope, so it stops when the fragment's lifecycle is destroyed;
     * every envelope's raw payload is forwarded.
     */
    override fun subscribeGameWssMessages() {
        lifecycleScope.launch {
            GameWssHub.messageFlow().collect { env ->
                sendWssToCocos(env.payload)
            }
        }
    }

    override fun notifyLeaveRoomToCocos(caller: String) {
        // The cooking panel is cleared before the base class sends the leave notice.
        CookingPanelGate.clearCookingPanel("notifyLeave:$caller")
        super.notifyLeaveRoomToCocos(caller)
    }

    override fun updateRoomIdForLiveRoom(newRoomId: String) {
        // Setting the same id is a no-op, so no leave or re-enter is triggered.
        if (newRoomId == currentRoomId()) return
        // A leave is sent now only if the game is shown, bound and not already notified; otherwise
        // the re-enter is just marked pending.
        if (isDisplayingInLiveRoom && isGameEngineBound() && !leaveRoomNotified) {
            notifyLeaveRoomToCocos("roomIdChanged:$newRoomId")
        } else {
            markReenterPending("roomIdChanged:$newRoomId")
        }
        // Runs after the leave branch, so the leave notice goes out before the new id is handed to
        // the base class.
        super.updateRoomIdForLiveRoom(newRoomId)
        Logger2.info(
            FRAGMENT_TAG,
            "updateRoomIdForLiveRoom $newRoomId pendingReenter=$pendingReenterAfterLeave",
        )
    }

    override fun onGameFragmentDestroy() {
        // Drops the pending callback and removes the timeout, so neither can fire after destroy.
        pendingAndroidBackCallback = null
        clearAndroidBackTimeout()
    }

    /**
     * 把系统返回键交给 Cocos 处理；游戏未就绪时返回 false。
     * 处理结果经 [onResult] 回调，超时未回复视为未处理。
     */
    fun dispatchAndroidBack(onResult: (handled: Boolean) -> Unit): Boolean {
        // A false return tells the caller to handle back itself.
        if (!isAdded || !hasBoundGameEngine() || !hasFinishedGameLoading()) return false
        // While a request is in flight, this returns true without sending, and the new onResult is
        // never called.
        if (pendingAndroidBackCallback != null) return true

        // The callback clears the timeout and the pending slot first, then delivers onResult
        // through TaskRunner.postDelayed rather than inline.
        val callback: (Boolean) -> Unit = { handled ->
            clearAndroidBackTimeout()
            pendingAndroidBackCallback = null
            TaskRunner.postDelayed { onResult(handled) }
        }
        pendingAndroidBackCallback = callback
        val timeout = Runnable {
            // The identity check stops a timeout left from an earlier request from resolving a
            // newer one.
            if (pendingAndroidBackCallback !== callback) return@Runnable
            callback(false)
        }
        androidBackTimeoutRunnable = timeout
        // If the view is null, no timeout is scheduled and only the game's reply can resolve the
        // request.
        view?.postDelayed(timeout, ANDROID_BACK_RESULT_TIMEOUT_MS)
        // Sent only after the callback and timeout are stored, so even an immediate reply finds
        // them.
        sendCustomEventToGameEngine("MyGarden_AndroidBack", "{}")
        return true
    }

    fun bindViewModel(vm: JhRestaurantGameViewModel?) {
        bindAttachViewModel(vm)
    }

    fun markRestaurantReenterPending(caller: String) {
        markReenterPending(caller)
    }

    fun notifyRestaurantAudioToCocos() {
        notifyAudioToCocos()
    }

    fun notifyRestaurantBgmToCocos() {
        notifyBgmToCocos()
    }

    fun notifyRestaurantGameSfxToCocos() {
        notifySfxToCocos()
    }

    fun notifyRestaurantLeaveRoomToCocos(caller: String = "unknown") {
        notifyLeaveRoomToCocos(caller)
    }

    fun notifyRestaurantReenterRoomToCocos(caller: String = "unknown") {
        notifyReenterRoomToCocos(caller)
    }

    /** 游戏已绑定时把聊天消息信封透传给 Cocos。 */
    fun pushRestaurantChatEnvelope(envelope: JSONObject) {
        // An unbound envelope is dropped, not cached.
        if (!isAdded || !isGameEngineBound()) {
            Logger2.info(FRAGMENT_TAG, "chat_envelope skip: not bound msgType=${envelope.optString("msgType")}")
            return
        }
        sendWssToCocos(envelope.toString())
        val msgType = envelope.optString("msgType")
        val chatMsg = envelope.optJSONObject("chatMsg")
        Logger2.info(FRAGMENT_TAG, "chat_envelope pushed msgType=$msgType meta=${chatMsg?.optString("meta_type")}")
    }

    fun pushRestaurantChatUpsert(upsert: JhRestaurantChatUpsert) = pushChatUpsert(upsert)

    /**
     * 向 Cocos 发送互助动作（jh_restaurant_hub_action）。
     */
    fun pushRestaurantHubAction(action: String) {
        if (!isAdded || !isGameEngineBound()) {
            Logger2.info(FRAGMENT_TAG, "hub_action skip: not bound action=$action")
            return
        }
        val payload = JSONObject().apply { put("action", action) }
        sendCustomEventToGameEngine("jh_restaurant_hub_action", payload.toString())
        Logger2.info(FRAGMENT_TAG, "hub_action sent action=$action")
    }

    /**
     * 邀请到达（jh_restaurant_invite_arrive）；游戏未绑定时暂存，绑定后再发送。
     */
    fun pushRestaurantInviteArrive(payload: JSONObject) {
        // The payload is cached before the bound check so a later flush (on display, reattach or
        // join reply) can deliver it.
        pendingInviteArrive = payload
        if (!isAdded || !isGameEngineBound()) {
            Logger2.info(FRAGMENT_TAG, "invite_arrive pending: not bound")
            return
        }
        flushPendingInviteArrive()
    }

    /** 消费 [PayloadSlot] 中待投递的 invite_arrive。 */
    fun consumeInviteArrivePendingFromMsg() {
        // A payload that fails to parse as JSON is logged and discarded.
        val payload = PayloadSlot.takePendingPayload() ?: return
        try {
            pushRestaurantInviteArrive(JSONObject(payload))
        } catch (e: Exception) {
            Logger2.warn(FRAGMENT_TAG, "invite_arrive pending parse fail: ${e.message}")
        }
    }

    /**
     * 订单协作到达：暂存后以 jh_restaurant_hub_action 发给 Cocos。
     */
    fun pushRestaurantOrderCollabArrive(payload: JSONObject) {
        pendingOrderCollab = payload
        flushPendingOrderCollab()
    }

    /** 消费 [PayloadBuffer] 中待投递的 order_collab。 */
    fun consumeOrderCollabPendingFromMsg() {
        val payload = PayloadBuffer.takePendingPayload() ?: return
        try {
            pushRestaurantOrderCollabArrive(JSONObject(payload))
        } catch (e: Exception) {
            Logger2.warn(FRAGMENT_TAG, "order_collab pending parse fail: ${e.message}")
        }
    }

    /**
     * This flush clears the cache after sending; the red-packet flush does not.
     */
    private fun flushPendingOrderCollab() {
        val pending = pendingOrderCollab ?: return
        if (!isAdded || !isGameEngineBound()) {
            return
        }
        if (!pending.has("action")) {
            // A missing action defaults here; e.g. {"orderId":"7"} is sent as
            // {"orderId":"7","action":"cook_station_if_cooking"}. This changes the caller's object
            // in place.
            pending.put("action", "cook_station_if_cooking")
        }
        sendCustomEventToGameEngine("jh_restaurant_hub_action", pending.toString())
        pendingOrderCollab = null
        Logger2.info(FRAGMENT_TAG, "order_collab hub_action sent payload=$pending")
    }

    /**
     * 向 Cocos 发送 jh_restaurant_put_bug；空白的可选字段（以及为 "0" 的 orderId）不写入。
     */
    fun pushRestaurantPutBug(
        targetMemberId: String,
        targetFamilyId: String? = null,
        orderId: String? = null,
        nickname: String? = null,
    ) {
        // A blank target ends the call before the bound check, so nothing is sent or cached.
        if (targetMemberId.isBlank()) {
            Logger2.warn(FRAGMENT_TAG, "[profile-putbug] put_bug skip: empty targetMemberId")
            return
        }
        if (!isAdded || !isGameEngineBound()) {
            Logger2.info(
                FRAGMENT_TAG,
                "[profile-putbug] put_bug skip: not bound isAdded=$isAdded bound=${isGameEngineBound()} target=$targetMemberId",
            )
            return
        }
        val payload = JSONObject().apply {
            put("targetMemberId", targetMemberId)
            targetFamilyId?.takeIf { it.isNotBlank() }?.let { put("targetFamilyId", it) }
            // For example, orderId "0", nickname " " and a null family id give a payload with only
            // targetMemberId.
            orderId?.takeIf { it.isNotBlank() && it != "0" }?.let { put("orderId", it) }
            nickname?.takeIf { it.isNotBlank() }?.let { put("nickname", it) }
        }
        sendCustomEventToGameEngine("jh_restaurant_put_bug", payload.toString())
        Logger2.info(FRAGMENT_TAG, "[profile-putbug] put_bug sent event=jh_restaurant_put_bug payload=$payload")
    }

    /**
     * 红包同步（jh_restaurant_red_packet_sync）；游戏未绑定时暂存，绑定后再发送。
     */
    fun pushRestaurantRedPacketSync(payload: JSONObject) {
        // The cache is never cleared, so each later join-room reply sends the last payload again.
        pendingRedPacketSync = payload
        if (!isAdded || !isGameEngineBound()) {
            Logger2.info(FRAGMENT_TAG, "red_packet_sync pending: not bound")
            return
        }
        flushPendingRedPacketSync()
    }

    /** 游戏已绑定时发送缓存的 red_packet_sync；缓存保留不清除。 */
    private fun flushPendingRedPacketSync() {
        val payload = pendingRedPacketSync ?: return
        if (!isAdded || !isGameEngineBound()) {
            return
        }
        sendCustomEventToGameEngine("jh_restaurant_red_packet_sync", payload.toString())
    }

    /** 游戏已绑定时发送缓存的 invite_arrive 并清除缓存。 */
    private fun flushPendingInviteArrive() {
        val payload = pendingInviteArrive ?: return
        if (!isAdded || !isGameEngineBound()) {
            return
        }
        sendCustomEventToGameEngine("jh_restaurant_invite_arrive", payload.toString())
        pendingInviteArrive = null
        Logger2.info(FRAGMENT_TAG, "invite_arrive sent")
    }

    fun pushRestaurantRoomTopSync(room: DranoLorRoom?) = pushRoomTopSync(room)

    /**
     * 页面恢复后，若已绑定游戏引擎则安排刷新其 surface。
     */
    fun scheduleRefreshGameEngineSurfaceAfterResume() {
        // This uses hasBoundGameEngine, the same check as dispatchAndroidBack, not the
        // isGameEngineBound check the push methods use.
        if (isAdded && hasBoundGameEngine()) {
            scheduleRefreshGameEngineSurface(true)
        }
    }

    override fun onJoinRoomReplied(code: Int, msg: String, snapshot: org.json.JSONObject?) {
        // Pending payloads are flushed on every reply, whether or not the join succeeded.
        flushPendingRedPacketSync()
        consumeInviteArrivePendingFromMsg()
        flushPendingInviteArrive()
        consumeOrderCollabPendingFromMsg()
        flushPendingOrderCollab()
        // A failure is reported when the code is nonzero or the snapshot is missing, even when the
        // code is 0.
        if (code != 0 || snapshot == null) {
            GameLoadReporter.reportJoinFailure(
                code,
                msg,
                isPreloadHostFragment,
            )
        }
    }

    /** Cocos「鱼搜索」请求：由直播主页拉起原生输入框，输入结果或取消经 replyOpenInput 回传。 */
    override fun openFishSearchInput(requestId: String, preferEmoji: Boolean): Boolean {
        // Still returns true when the live page is not found; the request is answered as
        // cancelled in that case.
        val publicLive = findPublicLiveFragment() ?: run {
            Logger2.warn(FRAGMENT_TAG, "fish_search fail: PublicLiveFragment not found")
            replyOpenInput(requestId, 0, null, null, true)
            return true
        }
        // Submitted text is replied with the cancelled flag false; cancel replies with null text
        // and the flag true.
        publicLive.openRestaurantFishSearchInput(
            preferEmoji,
            { text ->
                replyOpenInput(requestId, 0, text, null, false)
            },
            {
                replyOpenInput(requestId, 0, null, null, true)
            },
        )
        return true
    }

    private fun clearAndroidBackTimeout() {
        // If the view is already gone, the runnable cannot be removed and only the reference is
        // dropped.
        androidBackTimeoutRunnable?.let { view?.removeCallbacks(it) }
        androidBackTimeoutRunnable = null
    }

    private fun resolveAndroidBackResult(handled: Boolean) {
        // Does nothing when no request is pending, so a late or duplicate reply is ignored.
        pendingAndroidBackCallback?.invoke(handled)
    }

    private fun handleCocosSensors(data: JSONObject?) {
        // A null data object passes a null key and a null value to the sender.
        val key = data?.optString("key")
        val value = data?.optJSONObject("value")
        JsonEventSender.sendEvent(key, value)
    }
}
