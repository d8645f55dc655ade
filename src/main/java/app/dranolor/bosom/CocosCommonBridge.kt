/*
 * Connects a Cocos game in a host fragment with the app's chat room, auth and svga resource code.
 * Incoming game events reach dispatchEvent, which routes log lines, report events, auth refreshes,
 * svga reads and chat-history requests. Outgoing data leaves through sendCustomEvent, which drops
 * everything while canReply is false. Chat history is fetched over HTTP and answered by three
 * callback classes. They keep the room, page anchor and retry count of their request and recheck
 * the room, generation and token before sending the game a page or an error event.
 */
package app.dranolor.bosom

import android.content.Context
import androidx.fragment.app.Fragment
import app.auth.HttpClientManager
import app.dranolor.api.DranoLorApi
import app.kit.JsonUtils
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.jhgame.JhLiveWebGameFragment
import com.cydanix.dranolor.dranolor_api.mining.RoomTokenManager
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import httpcall.enqueueResult
import kotlinx.coroutines.CoroutineScope
import restaurant.JhRestaurantChatUpsert
import app.badge.FamilyUnreadCalibrator
import app.mining2.AvatarGiftSvgaCache
import velvidor.ChatMessageJson
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgListWrapper
import com.cydanix.dranolor.dranolor_api.mining.RoomTokenManager.RoomToken
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import dranolor.state.DranoLorState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import retrofit2.Call
import org.json.JSONArray
import org.json.JSONObject

/**
 * Cocos 桥接公共方法：SVGA 资源读取、鉴权刷新与聊天历史请求回调。
 *
 * The game's common events come in through [dispatchEvent] ({"type", "data"}); the room's chat and state go
 * out through the send* calls. Each lambda reads the fragment's state at call time.
 */
internal open class CocosCommonBridge(
    private val logTagOf: () -> String,
    private val authRefreshSceneOf: () -> String,
    private val apmOf: () -> GameLoadReporter,
    private val slsEventOf: () -> String,
    private val canReplyOf: () -> Boolean,
    private val customEventSender: (String, String?) -> Unit,
    private val scopeOf: () -> CoroutineScope,
    private val appContextOf: () -> Context?,
    private val eventReporter: (String?, JSONObject?) -> Unit,
    private val hostOf: () -> Fragment,
    private val eventPrefixOf: () -> String,
    private val gameNameOf: () -> String,
) : CocosNetworkBridge() {

    fun logTag(): String = logTagOf()
    fun canReply(): Boolean = canReplyOf()
    fun eventPrefix(): String = eventPrefixOf()
    fun host(): Fragment = hostOf()
    /**
     * A getter, so each launch uses whatever scope the lambda returns at that moment rather than
     * one captured at construction.
     */
    protected val cocosScope: CoroutineScope get() = scopeOf()

    /** Chat bubbles shown in the game that a tap may still open, by their nativeId. */
    val pendingMessages = HashMap<String, PublicLiveChatMsgBean>()
    /** The peers offered for the room's double entry. */
    val fishingDoubleRepo = app.mining2.JhFishingDoublePeerTracker()
    /** When the player last tapped to join the room (0: none since the last join). */
    var lastTapMs = 0L
    /**
     * Called once a join completes, so the next tap starts a fresh measurement.
     */
    fun resetLastTapMs() { lastTapMs = 0L }

    /**
     * For the restaurant game this goes out as jh_restaurant_member_info; every other game gets
     * GC_MemberInfo.
     */
    fun sendMemberInfo(json: JSONObject) = sendCustomEvent(restaurantEventName("member_info", "GC_MemberInfo"), json.toString())

    /** The answer to the game's svga request [requestId]. */
    fun sendReply(requestId: String, reply: JSONObject) = sendCustomEvent("GC_ReadSvgaResBack", reply.put("requestId", requestId).toString())

    /**
     * Every outgoing event passes through here, so while canReply is false all sends, including
     * late async replies, are dropped silently.
     */
    fun sendCustomEvent(type: String, payload: String?) {
        if (canReply()) customEventSender(type, payload)
    }

    /** The restaurant game takes its own prefixed event names; the others take the common GC_ name. */
    fun restaurantEventName(suffix: String, common: String): String =
        if (eventPrefix() == "jh_restaurant") "${eventPrefix()}_$suffix" else common

    /** Handles the game's common events; false for events the fragment handles itself. */
    fun dispatchEvent(event: JSONObject, onXlog: (JSONObject?) -> Unit): Boolean {
        // Missing data yields null, so every field below falls back to an empty string or zero.
        val data = event.optJSONObject("data")
        // Branches are matched top to bottom, so if the report event name and the auth scene ever
        // coincide, the report branch wins.
        when (event.optString("type")) {
            "${eventPrefix()}_xlog" -> onXlog(data)
            slsEventOf() -> eventReporter(data?.optString("event"), data?.optJSONObject("params"))
            // Missing appUserId or token fields are passed on as empty strings, not skipped.
            authRefreshSceneOf() -> refreshAuth(data?.optString("appUserId").orEmpty(), data?.optString("token").orEmpty())
            "GC_ReadSvgaRes" -> {
                // Without an app context the event still counts as handled, but the game gets no
                // svga reply.
                val context = appContextOf() ?: return true
                handleReadSvgaRes(context, data?.optString("svgaName").orEmpty(), data?.optString("requestId").orEmpty())
            }
            "GC_GetChatHistory" ->
                requestChatHistory(data?.optString("roomId"), data?.optLong("beforeId") ?: 0L, data?.optInt("retry") ?: 0)
            else -> return false
        }
        // Only the else branch returns false; every matched type, even one dropped for lack of
        // context, returns true.
        return true
    }

    /** Writes a line the game logs ({"level", "msg"}) to the app log under this game's tag. */
    fun handleCocosXlog(payload: JSONObject?) {
        val msg = payload?.optString("msg").orEmpty()
        // Only the exact level "error" goes to the error log; any other or missing level is logged
        // as info.
        if (payload?.optString("level") == "error") Logger2.error(logTag(), "[${gameNameOf()}] $msg")
        else Logger2.info(logTag(), "[${gameNameOf()}] $msg")
    }

    private fun saveSvgaRes(requestId: String, json: JSONObject) {
        // Unlike sendReply, this nests the file's JSON under data next to requestId instead of
        // adding requestId to it.
        sendCustomEvent("GC_ReadSvgaResBack", JSONObject().put("requestId", requestId).put("data", json).toString())
    }

    /** Asks the server for the room's chat before [beforeId] (0: the latest page) and hands it to the game. */
    private fun requestChatHistory(roomId: String?, beforeId: Long, retry: Int) {
        // A null or blank roomId falls back to the current room. If there is neither, or no token
        // below, the game receives no reply at all, not even an error.
        val rid = roomId?.takeIf { it.isNotBlank() } ?: DranoLorState.currentRoom?.id ?: return
        val token = RoomTokenManager.obtainToken(rid) ?: return
        // Captured now and compared in the success callback with the bridge's roomGeneration, so a
        // page that arrives after the room generation changes is discarded.
        val generation = generationOf(rid)
        HttpClientManager.create(DranoLorApi::class.java)
            .getChatHistory(rid, null, beforeId = beforeId.takeIf { it > 0L })
            .enqueueResult(false) {
                // All three callbacks share the same request values. Only the success one checks
                // generation and current room; the other two check only the token.
                onSuccess(ChatHistorySuccessCallback(this@CocosCommonBridge, generation, rid, token, beforeId))
                onFailure(ChatHistoryFailureCallback(this@CocosCommonBridge, token, rid, retry, beforeId))
                onError(ChatHistoryErrorCallback(this@CocosCommonBridge, token, rid, retry, beforeId))
            }
    }

    /**
     * Echoes retry unchanged and flags error true, leaving any retry decision to the game.
     * beforeId is sent as a string, matching the success payload.
     */
    fun dispatchChatHistoryError(roomId: String, retry: Int, beforeId: Long) {
        sendCustomEvent(
            restaurantEventName("chat_history", "GC_ChatHistory"),
            JSONObject().put("roomId", roomId).put("beforeId", beforeId.toString()).put("retry", retry).put("error", true).toString()
        )
    }

    /** A chat message as the game reads it: the message's JSON with the room it belongs to. */
    fun buildChatJson(bean: PublicLiveChatMsgBean, boomPolishLiteral: Boolean = false): JSONObject? {
        // Returns null when no room is current, and callers then send nothing. The flag parameter
        // does not affect the result.
        val roomId = DranoLorState.currentRoom?.id ?: return null
        return ChatMessageJson.messageToJson(bean).put("roomId", roomId)
    }

    private fun currentRoomId(): String? = DranoLorState.currentRoom?.id

    fun sendChatClear() {
        // With no current room the value is null, and org.json's put then leaves roomId out,
        // giving an empty object.
        sendCustomEvent(restaurantEventName("chat_clear", "GC_ChatClear"), JSONObject().put("roomId", currentRoomId()).toString())
    }

    fun sendRoomChatMessage(bean: PublicLiveChatMsgBean) {
        val json = buildChatJson(bean) ?: return
        sendCustomEvent(restaurantEventName("chat_message", "GC_ChatMessage"), json.toString())
    }

    fun sendRoomTopSync(room: DranoLorRoom?) {
        // A null room sends nothing; otherwise the whole room object is serialised as the payload.
        room ?: return
        sendCustomEvent("${eventPrefix()}_room_top_sync", JsonUtils.toJson(room))
    }

    /** The latest page of the room's chat. */
    fun sendChatBatch() {
        // beforeId 0 makes requestChatHistory omit the page anchor, so the server returns the
        // newest page.
        requestChatHistory(currentRoomId(), 0L, 0)
    }

    fun sendRoomInfo() {
        // If the host is not a JhLiveWebGameFragment, or has no info, the game still gets an
        // object with just roomId.
        val info = (host() as? JhLiveWebGameFragment)?.roomEventInfo() ?: JSONObject()
        sendCustomEvent(restaurantEventName("room_info", "GC_RoomInfo"), info.put("roomId", currentRoomId()).toString())
    }

    /** Tells the game that the room's chat comes from the app. */
    fun sendChatSource() {
        sendCustomEvent(restaurantEventName("chat_source", "GC_ChatSource"), JSONObject().put("source", "native").toString())
    }

    fun sendChatUpsert(upsert: JhRestaurantChatUpsert) {
        sendCustomEvent(restaurantEventName("chat_upsert", "GC_ChatUpsert"), JsonUtils.toJson(upsert))
    }

    fun sendKeyboardInset(height: Int, visible: Int) {
        sendCustomEvent("GC_KeyboardInset", JSONObject().put("height", height).put("visible", visible).toString())
    }

    /**
     * Null area or text become empty strings, so the game always finds both keys.
     */
    fun sendOpenInputBack(requestId: String, visible: Int, area: String?, text: String?, isHighlight: Boolean) {
        sendCustomEvent(
            "GC_OpenInputBack",
            JSONObject().put("requestId", requestId).put("visible", visible).put("area", area.orEmpty())
                .put("text", text.orEmpty()).put("isHighlight", isHighlight).toString()
        )
    }

    protected fun handleReadSvgaRes(
        context: Context,
        svgaName: String,
        requestId: String,
    ) {
        // The file read runs on the IO dispatcher inside the bridge's scope, so it stops if that
        // scope is cancelled before the read finishes.
        cocosScope.launch(Dispatchers.IO) {
            val json = AvatarGiftSvgaCache.readSvgaFile(context, svgaName)
            // 读取完成后切回主线程回传结果
            withContext(Dispatchers.Main.immediate) {
                // Runs on the main thread, where canReply is checked again at send time, after the
                // read.
                saveSvgaRes(requestId, json)
            }
        }
    }



    protected fun refreshAuth(
        appUserId: String,
        token: String,
    ) {
        // The user id and ticket cache are updated before onRefreshAuth runs, so code triggered by
        // that refresh already sees the new values.
        DranoLorState.appUserId = appUserId
        MGsTicketCache.currentUserTokenInfo =
            MGsUserTokenInfo(userToken = token, appUserId = appUserId)
        DranoLorState.onRefreshAuth(appUserId = appUserId, token = token) {
            Logger2.info(logTag(), "handleRefreshAuthEvent: token refreshed")
        }
    }

    /******************************************************************* 聊天历史回调 *******************************************************************/

    private class ChatHistorySuccessCallback(
        private val bridge: CocosCommonBridge,
        private val generation: Int,
        private val roomId: String,
        private val token: RoomToken,
        private val beforeId: Long,
    ) : Function2<Call<ResponseBaseBean<PublicLiveChatMsgListWrapper>>, PublicLiveChatMsgListWrapper?, Unit> {
        override fun invoke(call: Call<ResponseBaseBean<PublicLiveChatMsgListWrapper>>, wrapper: PublicLiveChatMsgListWrapper?) {
            // Checks run in order: bridge can reply, same room generation, a current room exists,
            // it is the requested room, and the token is still allowed. Any failure drops the page
            // silently.
            if (!bridge.canReply() || generation != bridge.roomGeneration) return
            val room = DranoLorState.currentRoom ?: return
            if (room.id != roomId) return
            if (!bridge.isTokenAllowed(token)) return
            val msgList = wrapper?.msg_list
            val isMiningPrefix = bridge.eventPrefix() == "jh_mining"
            // jh_mining builds each message through buildChatJson, so every entry also carries
            // roomId; other games use the shared array conversion.
            val msgsArr = if (isMiningPrefix) {
                org.json.JSONArray().apply {
                    for (bean in msgList.orEmpty()) {
                        val j = bridge.buildChatJson(bean, boomPolishLiteral = true)
                        if (j != null) put(j)
                    }
                }
            } else {
                ChatMessageJson.messagesToJsonArray(msgList)
            }
            val bodyObj = JSONObject()
            bodyObj.put("roomId", roomId)
            bodyObj.put("msgs", msgsArr)
            bodyObj.put("beforeId", beforeId.toString())
            // The smallest positive message id is the next page's anchor. Example: ids 105, 0, 98
            // and one null give 98; with no usable ids the game gets an empty string.
            val nextBeforeId = msgList.orEmpty().mapNotNull { it.msg_id }.filter { it > 0L }.minOrNull()
            bodyObj.put("nextBeforeId", nextBeforeId?.toString().orEmpty())
            // Only an explicit true counts; a missing wrapper or flag sends false.
            bodyObj.put("hasMore", wrapper?.has_more == true)
            // 首次拉取时按进房锚点计算滚动位置
            if (beforeId == 0L) {
                // Used only for the newest page, and only when an entry anchor was recorded for
                // this room.
                val anchor = FamilyUnreadCalibrator.getEnterAnchor(roomId)
                if (anchor != null) {
                    // Each message's time is created_timestamp or, failing that, timestamp_ms. A
                    // member id that does not parse as a number becomes a null sender.
                    val raw = msgList.orEmpty().map {
                        FamilyUnreadCalibrator.EnterScrollRaw(
                            msgId = it.msg_id,
                            createdTimestampMs = (it.created_timestamp ?: it.timestamp_ms),
                            metaType = it.meta_type,
                            contentText = it.meta?.content,
                            senderMemberId = it.member?.member_id?.let { id -> id.toLongOrNull() },
                            mentions = it.extra?.mentions?.map { m ->
                                FamilyUnreadCalibrator.RealtimeMention(
                                    id = m.id,
                                    memberId = m.member_id,
                                    nickname = m.nickname,
                                    isAll = m.is_all
                                )
                            },
                        )
                    }
                    val target = FamilyUnreadCalibrator.resolveScrollTargetRaw(
                        messages = raw,
                        enterTimeMs = anchor.readAtMs,
                        enterPreview = anchor.preview,
                    )
                    // Without a target the page is sent with no scroll fields, and the game keeps
                    // its default position.
                    if (target != null) {
                        bodyObj.put("scrollToMsgId", target.msgId)
                        bodyObj.put("belowCount", target.belowCount)
                    }
                    // The preview is cut to its first 40 characters for the log.
                    Logger2.info(
                        bridge.logTag(),
                        "chat_history enterAnchor scrollTo=${target?.msgId} " +
                            "below=${target?.belowCount} preview=${anchor.preview?.take(40)}"
                    )
                }
            }
            // Goes through sendCustomEvent, so canReply is checked a second time.
            bridge.sendCustomEvent(bridge.restaurantEventName("chat_history", "GC_ChatHistory"), bodyObj.toString())
            Logger2.info(bridge.logTag(), "chat_history pushed roomId=$roomId size=${msgsArr.length()}")
        }
    }

    private class ChatHistoryFailureCallback(
        private val bridge: CocosCommonBridge,
        private val token: RoomToken,
        private val roomId: String,
        private val retry: Int,
        private val beforeId: Long,
    ) : Function2<Call<ResponseBaseBean<PublicLiveChatMsgListWrapper>>, Throwable?, Unit> {
        override fun invoke(call: Call<ResponseBaseBean<PublicLiveChatMsgListWrapper>>, e: Throwable?) {
            // Logged before the token check, so failures are recorded even when no error event
            // follows.
            Logger2.error(bridge.logTag(), "chat_history fail: ${e?.message}")
            if (!bridge.isTokenAllowed(token)) return
            // Sends the same retry count the game asked with; this class does not increase it.
            bridge.dispatchChatHistoryError(roomId, retry, beforeId)
        }
    }

    private class ChatHistoryErrorCallback(
        private val bridge: CocosCommonBridge,
        private val token: RoomToken,
        private val roomId: String,
        private val retry: Int,
        private val beforeId: Long,
    ) : Function2<Call<ResponseBaseBean<PublicLiveChatMsgListWrapper>>, ApiResult?, Unit> {
        override fun invoke(call: Call<ResponseBaseBean<PublicLiveChatMsgListWrapper>>, result: ApiResult?) {
            // Handles outcomes that arrive as an ApiResult rather than a thrown exception, and
            // reports them to the game the same way as failures.
            Logger2.error(bridge.logTag(), "chat_history error: $result")
            if (!bridge.isTokenAllowed(token)) return
            bridge.dispatchChatHistoryError(roomId, retry, beforeId)
        }
    }

}
