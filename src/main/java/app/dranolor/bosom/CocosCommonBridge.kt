package app.dranolor.bosom

import android.content.Context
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
 */
internal open class CocosCommonBridge : CocosNetworkBridge() {




    protected fun handleReadSvgaRes(
        context: Context,
        svgaName: String,
        requestId: String,
    ) {
        // The file is read off the main thread, and saveSvgaRes always runs on the main thread.
        cocosScope.launch(Dispatchers.IO) {
            val json = AvatarGiftSvgaCache.readSvgaFile(context, svgaName)
            // 读取完成后切回主线程回传结果
            withContext(Dispatchers.Main.immediate) {
                saveSvgaRes(requestId, json)
            }
        }
    }



    protected fun refreshAuth(
        appUserId: String,
        token: String,
    ) {
        DranoLorState.appUserId = appUserId
        MGsTicketCache.currentUserTokenInfo =
            MGsUserTokenInfo(userToken = token, appUserId = appUserId)
        // appUserId and the ticket cache are set before this call, so anything it triggers sees
        // the new values.
        DranoLorState.onRefreshAuth(appUserId = appUserId, token = token) {
            Logger2.info(getLogTag(), "handleRefreshAuthEvent: token refreshed")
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
            // Drops the reply if the bridge can no longer reply or the room generation changed
            // since the request, so a late response from an earlier room is never pushed.
            if (!bridge.getCanReply() || generation != bridge.getRoomGeneration()) return
            val room = DranoLorState.currentRoom ?: return
            if (room.id != roomId) return
            // A token that is no longer allowed drops the result even when the room id still
            // matches.
            if (!bridge.isTokenAllowed(token)) return
            val msgList = wrapper?.msg_list
            // Mining rooms build each message with buildChatJson and skip any that return null, so
            // msgs may be shorter than msg_list.
            val isMiningPrefix = bridge.getEventPrefix() == "jh_mining"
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
            // The next page cursor is the smallest positive msg_id; ids 105, 0 and 98 give "98".
            // An empty or all-null page sends "", not a number.
            val nextBeforeId = msgList.orEmpty().mapNotNull { it.msg_id }.filter { it > 0L }.minOrNull()
            bodyObj.put("nextBeforeId", nextBeforeId?.toString().orEmpty())
            // A null wrapper reports hasMore false.
            bodyObj.put("hasMore", wrapper?.has_more == true)
            // 首次拉取时按进房锚点计算滚动位置
            if (beforeId == 0L) {
                val anchor = FamilyUnreadCalibrator.getEnterAnchor(roomId)
                if (anchor != null) {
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
                    // scrollToMsgId and belowCount are sent only when a target is found. Otherwise
                    // the payload leaves both keys out.
                    if (target != null) {
                        bodyObj.put("scrollToMsgId", target.msgId)
                        bodyObj.put("belowCount", target.belowCount)
                    }
                    Logger2.info(
                        bridge.getLogTag(),
                        "chat_history enterAnchor scrollTo=${target?.msgId} " +
                            "below=${target?.belowCount} preview=${anchor.preview?.take(40)}"
                    )
                }
            }
            bridge.sendCustomEvent(bridge.restaurantEventName("chat_history", "GC_ChatHistory"), bodyObj.toString())
            Logger2.info(bridge.getLogTag(), "chat_history pushed roomId=$roomId size=${msgsArr.length()}")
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
            Logger2.error(bridge.getLogTag(), "chat_history fail: ${e?.message}")
            // Failures are always logged, but the error is dispatched only while the token is
            // still allowed.
            if (!bridge.isTokenAllowed(token)) return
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
            Logger2.error(bridge.getLogTag(), "chat_history error: $result")
            // Same rule as the failure path: log first, then dispatch only for an allowed token.
            if (!bridge.isTokenAllowed(token)) return
            bridge.dispatchChatHistoryError(roomId, retry, beforeId)
        }
    }

}
