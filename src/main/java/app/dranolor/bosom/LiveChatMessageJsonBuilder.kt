/*
 * Builds the JSON object that the JS side reads for one public live-chat message. It starts from
 * the bean's generic serialization and replaces member with a resolved sender. It copies a few
 * keys from ChatMessageJson's message JSON, then adds ids, send state, the chat frame and the
 * actions that ChatActionResolver gives. For notice types it rewrites meta.content from the
 * current config snapshot. Nothing is kept between calls; BosomFriendCache and ConfigManager are
 * read on each call.
 */
package app.dranolor.bosom

import bosomfriend.BosomFriendCache
import velvidor.ChatMessageJson
import com.cydanix.core.common.data.bosom.BosomFriendBean
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import cyvanex.ConfigManager
import app.kit.JsonUtils
import org.json.JSONArray
import org.json.JSONObject
import app.clock.Clock

/**
 * 公屏消息 → JS 消费者的 JSON。在消息本身的序列化结果上追加 JS 所需的字段：
 *  member / relationType / quote / mentions / risk_tip / status / id/nativeId / roomId / selfUid
 *  / localMsgId / serverMsgId / sendStatus / showWealthLevel / chatFrameId / actions[] / meta.content
 *
 * actions 中每项为 kind / text / enabled，由 [ChatActionResolver] 给出。
 */
object LiveChatMessageJsonBuilder {

    fun buildJson(bean: PublicLiveChatMsgBean, id: String, roomId: String, selfId: String?): JSONObject {
        // If the serializer returns null, building starts from an empty object, so every later put
        // still yields a usable result.
        val json = JSONObject(JsonUtils.toJson(bean) ?: "{}")
        val extras = ChatMessageJson.messageToJson(bean)

        // member：优先用 bean.member（id 或 nickname 非空白）；否则用 sender，缺失回退 giftSend.member → attentionMember → skillInfo.member
        var member = bean.member?.takeIf { !it.id.isNullOrBlank() || !it.nickname.isNullOrBlank() }
        if (member == null) {
            // The sender is used as it is when present. Otherwise fromMember receives the first
            // non-null of the gift member, the attention member and the skill member, which may be
            // null when all three are missing.
            member = bean.sender ?: DranoLorMember.fromMember(
                bean.giftSend?.member ?: bean.attentionMember ?: bean.skillInfo?.member
            )
        }
        json.put("member", ChatMessageJson.toMemberJson(member))

        // 仅进房提示追加亲密关系（缓存中没有时为 -1）。
        if (bean.meta_type == "join_room") {
            val uid = member?.id
            // A user with no cache entry, or a member with no id, gets relationType -1.
            val relation = BosomFriendCache.friendMap[uid]?.intimacy_relation ?: -1
            json.put("relationType", relation)
        }

        // 透传 quote / mentions / risk_tip / status。
        val passKeys = listOf("quote", "mentions", "risk_tip", "status")
        // Keys missing from extras are left out entirely rather than written as null.
        for (k in passKeys) if (extras.has(k)) json.put(k, extras.get(k))

        // 锚点 / 冗余 id
        json.put("id", id)
        // nativeId always carries the same value as id.
        json.put("nativeId", id)
        json.put("roomId", roomId)

        if (selfId != null) json.put("selfUid", selfId)
        // 本地消息 id
        bean.localMsgId?.let { json.put("localMsgId", it) }
        // 服务端消息 id，仅大于 0 时下发
        bean.msg_id?.takeIf { it > 0L }?.let { json.put("serverMsgId", it.toString()) }
        // sendStatus is always written, unlike the optional local and server ids above it.
        json.put("sendStatus", bean.sendStatus)
        bean.cocosShowWealthLevel?.let { json.put("showWealthLevel", it) }

        // Only text messages get a bubble frame id.
        if (bean.meta_type == "text") json.put("chatFrameId", BubbleDrawer.chatFrameId(bean))

        // Integer division turns the clock's milliseconds into whole seconds, e.g. 12999 ms
        // becomes 12.
        json.put("actions", JSONArray().also { arr ->
            ChatActionResolver.resolveActions(bean, selfId, Clock.currentMillis() / 1000).forEach { action ->
                arr.put(JSONObject().put("kind", action.kind).put("text", action.text).put("enabled", action.enabled))
            }
        })

        // 平台公示文案：通知类（tips / tips2）用配置 live_platform_publicity 的 content / content2 覆盖 meta.content，
        // 配置缺失时回退固定文案。
        val configuration = ConfigManager.getConfigurationSnapshot().get() as AppConfiguration?
        val livePlatformPublicity = configuration?.live_platform_publicity
        // Other message types keep whatever meta.content the bean serialized.
        val platformContent: String? = when (bean.meta_type) {
            "tips" -> livePlatformPublicity?.content ?: PLATFORM_TIPS_FALLBACK
            "tips2" -> livePlatformPublicity?.content2 ?: PLATFORM_TIPS2_FALLBACK
            else -> null
        }
        if (platformContent != null) {
            // An existing meta object keeps its other fields; if there is none, meta holds only
            // content.
            val meta = json.optJSONObject("meta") ?: JSONObject()
            json.put("meta", meta.put("content", platformContent))
        }
        return json
    }

    // 后台未下发公示时的兜底文案。
    private val PLATFORM_TIPS_FALLBACK =
        "平台公示：我们提倡积极阳光的聊天环境，禁止涉黄、涉恐、涉政、低俗、辱骂等行为。" +
            "平台严禁任何回购/私下交易虚拟道具的行为以及各种直接或间接的赌博行为。" +
            "请您谨慎添加好友，警惕资料造假、杀猪盘、情感诈骗、诱导送礼等违法违规行为。" +
            "保护绿色网络环境，从你我做起。"
    private const val PLATFORM_TIPS2_FALLBACK = "平台用户所有行为均为个人行为，与平台无关"
}
