/*
 * Turns a gift-send record into a client-made chat message. buildTextAndMentions writes the line
 * "送给@A、@B 礼物 * N", adds a silver-coin total when there is one, and records where each "@nickname"
 * sits in that text. toChatMessage wraps the text, the mentions and the sender into a
 * CHAT_MESSAGES JSONObject, and returns null whenever buildTextAndMentions does. isGiftMetaType is
 * a separate check of a meta_type string against the fixed gift set.
 */
package velvidor

import app.util.isNullString
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import org.json.JSONArray
import org.json.JSONObject

/**
 * 礼物提示消息合成
 */
object GiftTipMessage {
    
    // 礼物相关的 meta_type 集合
    private val GIFT_META_TYPES = setOf(
        "send_gift",
        "blind_box_send_gift",    // 盲盒礼物
        "keepsake_gift"           // 纪念礼物
    )
    
    /**
     * 判断 meta_type 是否为礼物类型消息
     */
    fun isGiftMetaType(metaType: String?): Boolean {
        // A null or blank value returns false before the set lookup, which also lets the compiler
        // treat metaType as non-null for contains.
        if (metaType.isNullOrBlank()) return false
        return GIFT_META_TYPES.contains(metaType)
    }
    
    /**
     * 构建文案与mentions
     * 思路：
     * - 每位赠送对象的提及片段为 "@昵称"。
     * - mentions.start = 在最终文案中 "@昵称" 的起始索引；end = start + ("@昵称").length。
     * - 顿号连接多个对象，便于按位置跳转/高亮。
     */
    fun buildTextAndMentions(gs: GiftSend): Pair<String, JSONArray>? {
        val giftName = gs.gift?.name?.let { if (isNullString(it)) null else it } ?: "礼物"
        
        // 收集所有赠送对象：targets 为空时退回单个 target
        val giftTargets = gs.targets
        // When there is neither a targets list nor a single target, the whole build returns null,
        // and toChatMessage returns null as well.
        val targets: List<Member> = if (!giftTargets.isNullOrEmpty()) giftTargets else listOf(gs.target ?: return null)
        
        // 汇总数量
        var totalCount = 0
        val mentionsArray = JSONArray()
        val mentionTexts = ArrayList<String>(targets.size)
        
        // 起始位置从 "送给" 之后开始：固定前缀 "送给" 占用索引 0-1
        var cursor = 2
        for (i in targets.indices) {
            val m = targets[i]
            val nickname = m.nickname?.let { if (isNullString(it)) null else it } ?: "用户"
            // A gift_num that is null, zero or negative counts as 1, so totalCount is never below
            // the number of targets.
            val perNum = (m.gift_num ?: 1).coerceAtLeast(1)
            totalCount += perNum
            
            val mention = "@$nickname"
            mentionTexts.add(mention)
            
            val start = cursor
            // End is exclusive. With nicknames "A" and "BC", "@A" gets start 2 and end 4, and the
            // cursor moves to 5 to skip "、". "@BC" then gets start 5 and end 8 in "送给@A、@BC".
            val end = start + mention.length
            
            // 构建mention对象
            val mentionObj = JSONObject()
            m.id?.let { if (!isNullString(it)) mentionObj.put("id", it) }
            m.member_id?.let { mentionObj.put("member_id", it) }
            mentionObj.put("nickname", nickname)
            mentionObj.put("start", start)
            mentionObj.put("end", end)
            mentionObj.put("is_all", false)
            
            mentionsArray.put(mentionObj)
            
            // 更新cursor：当前mention长度 + 顿号（如果不是最后一个）
            cursor = end + if (i < targets.size - 1) 1 else 0
        }
        
        // 组装文案
        val sb = StringBuilder()
        sb.append("送给")
        sb.append(mentionTexts.joinToString("、"))
        sb.append(' ')
        sb.append(giftName)
        sb.append(" * ")
        sb.append(totalCount)
        
        // 价值总额(单价 * 总数量)
        val unitPrice = (gs.gift?.price ?: 0).coerceAtLeast(0)
        val totalPrice = unitPrice * totalCount
        // A price that is missing or not positive gives a total of 0, and the value suffix is left
        // out.
        if (totalPrice > 0) {
            sb.append("，")
            sb.append("银币")
            sb.append(totalPrice)
        }
        
        return Pair(sb.toString(), mentionsArray)
    }
    
    /**
     * 合成礼物提示消息，返回 msgType=CHAT_MESSAGES 结构的 JSONObject
     */
    fun toChatMessage(bean: PublicLiveChatMsgBean): JSONObject? {
        val gs = bean.giftSend ?: return null
        val (text, mentions) = buildTextAndMentions(gs) ?: return null
        
        // 合成 sender（使用 gs.member 作为赠送者）
        val senderMember: Member? = gs.member
        val senderId = (senderMember?.member_id ?: senderMember?.id?.takeUnless { isNullString(it) } ?: "")
        
        // 合成 chat_msg（id/msg_id/meta_type/meta/content/member/mentions/status）
        val baseId = if (!isNullString(gs.gift?.uuid)) "gift_${gs.gift?.uuid}_${System.nanoTime()}" else {
            // Without a gift uuid, the id comes from msg_id, then addTimeStamp, then nanoTime
            // alone. Every form ends with System.nanoTime(), so building the same gift twice gives
            // different ids.
            if ((bean.msg_id ?: 0L) > 0) "${bean.msg_id}_${System.nanoTime()}" else if (bean.addTimeStamp > 0) "gift_${bean.addTimeStamp}_${System.nanoTime()}" else "gift_${System.nanoTime()}"
        }
        
        val chatMsg = JSONObject().apply {
            put("id", baseId)
            put("msg_id", bean.msg_id ?: 0L)
            put("meta_type", "gift_tip")
            put("client_synth", true)
            put("status", 0)
            put("meta", JSONObject().apply {
                put("content", text)
            })
            // The same text is stored both at meta.content and at the top-level content.
            put("content", text)
            put("member", JSONObject().apply {
                senderId.takeIf { it.isNotEmpty() }?.let { put("member_id", it) }
                senderMember?.id?.let { if (!isNullString(it)) put("uid", it) }
                senderMember?.nickname?.let { if (!isNullString(it)) put("nickname", it) }
                (senderMember?.avatar_url ?: senderMember?.avatar)?.let { if (!isNullString(it)) put("avatar_url", it) }
            })
            if (mentions.length() > 0) put("mentions", mentions)
        }
        
        // 外层包装
        return JSONObject().apply {
            put("msgType", "CHAT_MESSAGES")
            put("chatMsg", chatMsg)
            // The outer member refers to the same JSONObject as chatMsg.member, so a change made
            // through either one shows in both.
            chatMsg.optJSONObject("member")?.let { put("member", it) }
        }
    }
}
