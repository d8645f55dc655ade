/*
 * Holds the fields of one chat message as an immutable value. Only localMsgId, sendStatus and
 * metaType must be given, while every other field defaults to null, or to false for riskRejected.
 */
package restaurant

import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.bean.ChatMention

/**
 * As a data class, its equals, hashCode and copy cover all twenty constructor properties, so copy
 * can change single fields and keep the rest.
 */
data class JhRestaurantChatUpsert(
    val localMsgId: String,
    val sendStatus: Int,
    val metaType: String,
    val text: String? = null,
    val imageUrl: String? = null,
    val memberId: String? = null,
    val uid: String? = null,
    val nickname: String? = null,
    val avatarUrl: String? = null,
    val member: DranoLorMember? = null,
    val quoteSummary: String? = null,
    val quoteSenderNickname: String? = null,
    val quoteMetaType: String? = null,
    val quoteMsgId: String? = null,
    val quoteImageUrl: String? = null,
    val mentions: List<ChatMention>? = null,
    val riskRejected: Boolean = false,
    val riskTip: String? = null,
    val serverMsgId: String? = null,
    val roomId: String? = null,
) {
    /**
     * This empty companion gives companion extension functions a target, callable as
     * JhRestaurantChatUpsert.name.
     */
    companion object
}
