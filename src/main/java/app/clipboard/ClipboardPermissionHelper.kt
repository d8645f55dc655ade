/*
 * Reads clipboard text only after the user has agreed in a consent dialog, with the agreement kept
 * as a preference flag. It also pulls a ten-character code that starts at "tt" out of that text.
 * requestClipboardText reads directly once the flag is set. Otherwise it offers the dialog at most
 * once per calendar day by storing when it was last shown. hasClipboardCode reuses the flag and
 * the extractor but never prompts.
 */
package app.clipboard

import android.content.Context
import android.text.TextUtils
import com.cydanix.ClipboardHelper
import com.daltavia.core.uikit.component.hintDialog
import app.navigation.DefaultNavigator
import prefs.PrefsHolder
import app.prompt.PromptThrottle
import app.env.CountdownFormatter

object ClipboardPermissionHelper {

    fun requestClipboardText(context: Context?,title:String?,message:String?, callback: (String?) -> Unit) {
        if (PrefsHolder.getInstance().getBoolean("is_agree_clipboard_permission", false))
            callback.invoke(ClipboardHelper.getClipboardText(context))
        else {
            val isDifferentDay = CountdownFormatter.isDifferentDay(
                PrefsHolder.getInstance().getLong("last_show_clipboard_permission_time", 0L)
            )
            // The show time is saved before the dialog opens, so any later call on the same day
            // skips the dialog and gets an empty string.
            if (isDifferentDay) {
                PrefsHolder.getInstance()
                    .putLong("last_show_clipboard_permission_time", System.currentTimeMillis())
                DefaultNavigator.showDialog(hintDialog(canceledOnTouchOutside = false) {
                    title(title = title ?: "")
                    message(text = message ?: "")
                    positiveButton(buttonName = "同意") {
                        PrefsHolder.getInstance()
                            .put("is_agree_clipboard_permission", true)
                        callback.invoke(ClipboardHelper.getClipboardText(context))
                    }
                    negativeButton(buttonName = "拒绝") {
                        PrefsHolder.getInstance()
                            .put("is_agree_clipboard_permission", false)
                        // Refusing stores false and returns an empty string, not null, which is
                        // the same result as the once-a-day skip below.
                        callback.invoke("")
                    }
                }, throttle = PromptThrottle().apply { maxCount = 0 })
            }
            else callback.invoke("")
        }
    }

    fun extractClipboardCode(content: String?): String? {
        return when {
            content.isNullOrEmpty() -> null
            content.contains("tt") -> {
                val start = content.indexOf("tt")
                // If "tt" is found at index 3, the text needs at least 13 characters, and the code
                // is indices 3 through 12. Only the first "tt" is tried.
                if (content.length >= start + 10)
                    content.substring(start, start + 10)
                else null
            }
            else -> null
        }
    }

    fun hasClipboardCode(context: Context?): Boolean {
        // Without stored agreement this returns false without reading the clipboard.
        return if (PrefsHolder.getInstance().getBoolean("is_agree_clipboard_permission", false)){
            val clipboardCode = extractClipboardCode(ClipboardHelper.getClipboardText(context))
            !TextUtils.isEmpty(clipboardCode)
        }else false

    }

}
