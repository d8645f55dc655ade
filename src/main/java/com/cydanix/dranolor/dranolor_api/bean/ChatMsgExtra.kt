/*
 * Optional extras on a chat message: a quote, a bug card, a gift card, a risk tip and mentions.
 * Each one is null by default.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class ChatMsgExtra : BaseBean() {
    var quote: ChatQuote? = null
    var bug_card: ChatBugCard? = null
    var gift_card: ChatGiftCard? = null
    var risk_tip: String? = null
    var mentions: MutableList<ChatMention>? = null
}
