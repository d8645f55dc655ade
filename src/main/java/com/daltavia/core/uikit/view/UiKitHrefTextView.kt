package com.daltavia.core.uikit.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import router.Router

/** A text view whose text may hold links (agreement and policy hrefs); tapping one opens it. */
open class UiKitHrefTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    /** One link: the text shown in place of a {} of the template, and the page it opens. */
    data class HrefInfo(val text: String, val url: String?)

    private var onHrefClick: (HrefInfo) -> Unit = { Router.build("/webview").withParam("url", it.url).navigate() }

    init {
        movementMethod = LinkMovementMethod.getInstance()
    }

    /** Shows [template] with each {} replaced, in order, by the next of [items] as a link. */
    fun setTemplate(template: String, vararg items: HrefInfo) {
        val out = SpannableStringBuilder()
        val parts = template.split("{}")
        parts.forEachIndexed { i, part ->
            out.append(part)
            val item = items.getOrNull(i) ?: return@forEachIndexed
            if (i == parts.lastIndex) return@forEachIndexed
            val start = out.length
            out.append(item.text)
            out.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onHrefClick(item)
            }, start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        text = out
    }

    /** Replaces the default (open the link's page in the web view). */
    fun setOnHrefClickListener(listener: (HrefInfo) -> Unit) {
        onHrefClick = listener
    }
}
