/*
 * Parses HTML into styled text, using compact mode on Android N and later and the one-argument
 * call on older versions.
 */
package app.env

import android.os.Build
import android.text.Html
import app.util.isNullString

object HtmlTextUtil {
    /**
     * 若字符串为 null，则返回空字符串
     */
    @JvmStatic
    fun fromHtml(content: String?): CharSequence {
        // Input that isNullString flags returns an empty string without being parsed.
        if (isNullString(content)) return ""
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
        } else Html.fromHtml(content)
    }
}
