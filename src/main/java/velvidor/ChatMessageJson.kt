/*
 * Turns live-room chat message beans into org.json objects. messageToJson does the main work: it
 * builds a top-level id and metadata, a meta object, a member object, and optional mentions, quote
 * and extra card entries. It calls putMemberExtras, bugCardToJson and giftCardToJson for the
 * nested parts. toMemberJson and messagesToJsonArray wrap it for a single member or for a list.
 * The only shared value is the read-only FAMILY_ROLES set, and each call builds new JSONObjects.
 */
package velvidor

import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.bean.ChatBugCard
import com.cydanix.dranolor.dranolor_api.bean.ChatGiftCard
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import family.FamilyRoles
import app.liveroom.RoomRoleIcons
import org.json.JSONArray
import org.json.JSONObject
import app.util.isNullString

/**
 * 聊天/礼物消息 → JSON 的统一序列化。
 */
object ChatMessageJson {

    /** 外显职位徽章的家族角色档位 */
    @JvmField
    val FAMILY_ROLES = setOf(4, 6, 17, 18)

    /** 仅序列化成员，复用 messageToJson 的 member 构造。 */
    fun toMemberJson(member: DranoLorMember): JSONObject {
        // Wraps the member in an otherwise empty bean, so the member block is built exactly as it
        // is for a full message.
        val msg = PublicLiveChatMsgBean().apply { this.member = member }
        // messageToJson always puts a "member" object, even for a null member, so this lookup
        // finds it and the rest of the built message is discarded.
        return messageToJson(msg).getJSONObject("member")
    }

    /** DranoLorMember 中需要透传的扩展字段。 */
    fun putMemberExtras(json: JSONObject, member: DranoLorMember?) {
        // A null member writes nothing. Otherwise sex, is_meng_new and the two RoomRoleIcons flags
        // are always written, and the naming and medal fields only when non-null.
        member ?: return
        member.medal?.medal_img?.let { json.put("medal", JSONObject().put("medal_img", it)) }
        member.pk_tag?.let { json.put("pk_tag", it) }
        json.put("sex", member.sex)
        member.naming_name?.let { json.put("naming_name", it) }
        member.naming_type?.let { json.put("naming_type", it) }
        member.naming_expire_at?.let { json.put("naming_expire_at", it) }
        json.put("is_meng_new", member.is_meng_new)
        json.put("show_fishing_new", RoomRoleIcons.isFishingMengNew(member))
        json.put("show_accept_student", RoomRoleIcons.isFemaleRoomOwnerEligible(member))
    }

    /**
     * Copies each non-null card field. The two name fields and state are also dropped when
     * isNullString rejects them, while ids and numbers are copied as they are.
     */
    fun bugCardToJson(card: ChatBugCard): JSONObject = JSONObject().apply {
        card.event_id?.let { put("event_id", it) }
        card.order_id?.let { put("order_id", it) }
        card.attacker_family_id?.let { put("attacker_family_id", it) }
        card.attacker_family_name?.takeUnless { isNullString(it) }?.let { put("attacker_family_name", it) }
        card.attacker_member_id?.let { put("attacker_member_id", it) }
        card.attacker_nickname?.takeUnless { isNullString(it) }?.let { put("attacker_nickname", it) }
        card.target_member_id?.let { put("target_member_id", it) }
        card.progress?.let { put("progress", it) }
        card.need?.let { put("need", it) }
        card.expire_at?.let { put("expire_at", it) }
        card.state?.takeUnless { isNullString(it) }?.let { put("state", it) }
    }

    fun messageToJson(msg: PublicLiveChatMsgBean): JSONObject {
        val member = msg.member
        val meta = msg.meta
        // Falls back from member_id to id to uid, and becomes empty when the member or all three
        // are null. An empty value keeps member_id out of the member object.
        val memberId = member?.member_id ?: member?.id ?: member?.uid ?: ""
        val content = meta?.content ?: ""
        val url = meta?.url ?: ""
        val msgId = msg.msg_id
        // 消息 id：优先 msg_id，其次添加时间戳，最后由成员 id 与内容（或 url）哈希拼出
        val id = when {
            (msgId ?: 0L) > 0L -> msgId.toString()
            // Example: msg_id null, addTimeStamp 0, memberId "42" and content "hi" give "42_3329".
            // With empty content and url "u", the result is "42_117".
            msg.addTimeStamp > 0L -> msg.addTimeStamp.toString()
            else -> "${memberId}_${(if (content.isNotEmpty()) content else url).hashCode()}"
        }
        // A risk_tip on the message wins over the one in extra. If neither passes isNullString,
        // the key is left out.
        val riskTip = (msg.risk_tip?.takeUnless { isNullString(it) }
            ?: msg.extra?.risk_tip?.takeUnless { isNullString(it) })

        return JSONObject().apply {
            put("id", id)
            // msg_id is always present and defaults to 0, while id above always holds the best
            // available identifier.
            put("msg_id", msgId ?: 0L)
            msg.timestamp_ms?.let { put("timestamp_ms", it) }
            msg.created_timestamp?.let { put("created_timestamp", it) }
            // Defaults to "text" when the bean has no type.
            put("meta_type", msg.meta_type ?: "text")
            msg.status?.let { put("status", it) }
            if (riskTip != null) put("risk_tip", riskTip)

            // The meta object is always written, possibly empty, and empty strings are omitted
            // from it.
            put("meta", JSONObject().apply {
                if (content.isNotEmpty()) put("content", content)
                if (url.isNotEmpty()) put("url", url)
            })

            put("member", JSONObject().apply {
                // The uid below prefers id and uses uid only when id is rejected by isNullString.
                // The chosen value is then checked again, so a rejected uid is omitted.
                if (memberId.isNotEmpty()) put("member_id", memberId)
                (member?.id?.takeUnless { isNullString(it) } ?: member?.uid)?.takeUnless { isNullString(it) }?.let { put("uid", it) }
                member?.nickname?.let { put("nickname", it) }
                (member?.avatar_url ?: member?.avatar)?.let { put("avatar_url", it) }
                val bf = member?.belong_family
                // Values from belong_family take priority over the same fields on the member
                // itself.
                val singleManage = bf?.family_manage_role ?: member?.family_manage_role
                val singleRole = bf?.family_role ?: member?.family_role
                // Only a role in FAMILY_ROLES becomes badgeRole, and manage role is checked first.
                // Example: manage 5 (not in the set) and role 6 give badgeRole 6, but
                // family_manage_role is still written as 5.
                val badgeRole = when {
                    singleManage != null && singleManage in FAMILY_ROLES -> singleManage
                    singleRole != null && singleRole in FAMILY_ROLES -> singleRole
                    else -> null
                }
                // The family object appears when a badge role qualifies even if belong_family is
                // null. In that case fighting_level falls back to 1.
                if (badgeRole != null || bf != null) {
                    put("belong_family", JSONObject().apply {
                        bf?.nameplates?.takeUnless { isNullString(it) }?.let { put("nameplates", it) }
                        put("fighting_level", bf?.fighting_level ?: 1)
                        singleRole?.let { put("family_role", it) }
                        (singleManage ?: badgeRole)?.let { put("family_manage_role", it) }
                        // 职位名优先取档位对应名称，为空时回落 belong_family.family_role_name；有名称才写入
                        var familyRoleName = badgeRole?.let { FamilyRoles.getManageRoleName(it) } ?: ""
                        // Uses the name for the badge tier first, then
                        // belong_family.family_role_name, and writes the name only if one of them
                        // gives a usable value.
                        if (familyRoleName.isEmpty()) familyRoleName = bf?.family_role_name?.takeUnless { isNullString(it) } ?: ""
                        if (!isNullString(familyRoleName)) put("family_role_name", familyRoleName)
                    })
                }
                // The same role values are also written directly on the member object, next to the
                // copies inside belong_family.
                singleRole?.let { put("family_role", it) }
                (singleManage ?: badgeRole)?.let { put("family_manage_role", it) }
                // Adds the medal, naming, sex and icon flags to this same member object.
                putMemberExtras(this, member)
                // brand.title 为空但 brand 对象存在时，仍写入 color_nick 与 pendant
                val brandTitle = member?.brand?.title
                // This branch and the next never both run. A usable title writes a brand with
                // title, and otherwise an existing brand is written without one.
                if (!isNullString(brandTitle)) {
                    put("brand", JSONObject().apply {
                        put("title", brandTitle)
                        member?.brand?.color_nick?.let { put("color_nick", JSONArray(it)) }
                        member?.brand?.pendant?.image_url?.let { put("pendant", JSONObject().put("image_url", it)) }
                    })
                }
                if (isNullString(brandTitle) && member?.brand != null) {
                    put("brand", JSONObject().apply {
                        member?.brand?.color_nick?.let { put("color_nick", JSONArray(it)) }
                        member?.brand?.pendant?.image_url?.let { put("pendant", JSONObject().put("image_url", it)) }
                    })
                }
                // 财富等级：仅 wealth_lv>0 时写入
                val wealthLv = member?.wealth_info?.wealth_lv ?: 0
                val wealthClass = member?.wealth_info?.wealth_class ?: 0
                // Wealth level 0 or missing leaves out wealth_info entirely, even when
                // wealth_class is set. When the level is above 0, the class is written, defaulting
                // to 0.
                if (wealthLv > 0) {
                    put("wealth_info", JSONObject().apply {
                        put("wealth_lv", wealthLv)
                        put("wealth_class", wealthClass)
                    })
                }
            })

            // @ 提及
            msg.extra?.mentions?.takeIf { it.isNotEmpty() }?.let { list ->
                put("mentions", JSONArray().apply {
                    // A null or empty mention list writes no key. Each mention keeps its own order
                    // and only its present fields.
                    list.forEach { m ->
                        put(JSONObject().apply {
                            m.id?.takeUnless { isNullString(it) }?.let { put("id", it) }
                            m.member_id?.let { put("member_id", it) }
                            m.nickname?.takeUnless { isNullString(it) }?.let { put("nickname", it) }
                            m.start?.let { put("start", it) }
                            m.end?.let { put("end", it) }
                            // is_all is written only as true. A false or null value leaves the key
                            // absent.
                            if (m.is_all == true) put("is_all", true)
                        })
                    }
                })
            }
            // A quote is written whenever extra has one, even if every field inside it is null,
            // which gives an empty object.
            msg.extra?.quote?.let { q ->
                put("quote", JSONObject().apply {
                    q.msg_id?.let { put("msg_id", it) }
                    q.sender_id?.let { put("sender_id", it) }
                    q.sender_nickname?.takeUnless { isNullString(it) }?.let { put("sender_nickname", it) }
                    q.meta_type?.takeUnless { isNullString(it) }?.let { put("meta_type", it) }
                    q.preview?.takeUnless { isNullString(it) }?.let { put("preview", it) }
                })
            }
            // 卡片类 extra：bug_card / gift_card
            msg.extra?.bug_card?.let { card ->
                put("extra", (optJSONObject("extra") ?: JSONObject()).apply {
                    // optJSONObject reuses an existing "extra", so a bug card and a gift card on
                    // the same message end up side by side in one object.
                    put("bug_card", bugCardToJson(card))
                })
            }
            // Runs after the bug card step, so it adds to the extra object created there rather
            // than replacing it.
            msg.extra?.gift_card?.let { card ->
                put("extra", (optJSONObject("extra") ?: JSONObject()).apply {
                    put("gift_card", giftCardToJson(card))
                })
            }
        }
    }

    fun giftCardToJson(card: ChatGiftCard): JSONObject = JSONObject().apply {
        card.gift_id?.let { put("gift_id", it) }
        card.gift_name?.let { put("gift_name", it) }
        card.icon_url?.let { put("icon_url", it) }
        card.unit_price?.let { put("unit_price", it) }
        // Null targets omit the key, while an empty list writes an empty array. Target fields are
        // copied without any isNullString filtering.
        card.targets?.let { targets ->
            put("targets", JSONArray().apply {
                targets.forEach { t ->
                    put(JSONObject().apply {
                        t.id?.let { put("id", it) }
                        t.member_id?.let { put("member_id", it) }
                        t.nickname?.let { put("nickname", it) }
                        t.gift_num?.let { put("gift_num", it) }
                    })
                }
            })
        }
    }

    fun messagesToJsonArray(messages: List<PublicLiveChatMsgBean>?): JSONArray {
        val arr = JSONArray()
        // A null or empty list gives an empty array. Otherwise the output keeps the input order,
        // with one object per message.
        if (messages.isNullOrEmpty()) return arr
        messages.forEach { arr.put(messageToJson(it)) }
        return arr
    }
}
