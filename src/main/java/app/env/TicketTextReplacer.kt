/*
 * Replaces every "钓鱼券" with "入场券". Styled text keeps its spans, there is a plain-String helper and
 * a Java-callable wrapper, and null input becomes an empty string.
 */
package app.env

import android.text.SpannableStringBuilder

/**
 * 将“钓鱼券”替换为“入场券”。
 */
fun CharSequence?.replaceFishingTicket(): CharSequence {
    if (this == null) return ""
    if (this is String) return this.replace("钓鱼券", "入场券")
    if (!this.contains("钓鱼券")) return this
    val ssb = SpannableStringBuilder(this)
    var idx = ssb.indexOf("钓鱼券", 0)
    while (idx >= 0) {
        // Both words are three characters long, so the replacement leaves later indices unchanged
        // and the search resumes right after it.
        ssb.replace(idx, idx + 3, "入场券")
        idx = ssb.indexOf("钓鱼券", idx + 3)
    }
    return ssb
}

fun String?.replaceFishingTicketInString(): String {
    return (this ?: "").replace("钓鱼券", "入场券")
}

/** For callers that name the replacer: the same replacement on plain text. */
object TicketTextReplacer {
    @JvmStatic
    fun replaceFishingTicket(text: String?): String = text.replaceFishingTicketInString()
}
