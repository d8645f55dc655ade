package com.cydanix

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Copies text to, and reads text from, the system clipboard; null text copies "". */
object ClipboardHelper {
    private fun manager(context: Context?) =
        context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

    @JvmStatic @JvmOverloads
    fun copy(context: Context?, text: CharSequence?, label: String = "text"): Boolean {
        val cm = manager(context) ?: return false
        cm.setPrimaryClip(ClipData.newPlainText(label, text ?: ""))
        return true
    }

    @JvmStatic @JvmOverloads
    fun copyText(context: Context?, text: CharSequence?, label: String = "text"): Boolean = copy(context, text, label)

    /** The clipboard's first item as text, or null when it holds none. */
    @JvmStatic fun getClipboardText(context: Context?): String? {
        val clip = manager(context)?.primaryClip ?: return null
        if (clip.itemCount == 0) return null
        return clip.getItemAt(0).coerceToText(context).toString()
    }
}
