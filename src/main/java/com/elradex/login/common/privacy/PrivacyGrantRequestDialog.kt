/*
 * Shows a consent dialog whose body lists the given terms as tappable links, with two buttons that
 * report agree or decline through a one-shot callback. newDialog copies the terms, page and
 * callback into a new instance before it is shown. onCreateView builds the linked text from those
 * terms. answer logs the choice, dismisses the dialog and fires the callback once. onDestroy
 * reports false if the dialog goes away without an answer.
 */
package com.elradex.login.common.privacy

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.LoginTracker
import cn.com.elradex.login.common.databinding.LoginDialogPrivacyHintBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.uikit.view.UiKitHrefTextView
import router.Router

/**
 * Asks to agree to the terms before a sign-in goes on (when the agreement box is unchecked): the
 * terms open their pages; the callback gets true for agree, false for decline.
 */
class PrivacyGrantRequestDialog : BaseDialogFragment() {
    /**
     * A snapshot taken in newDialog; when it is empty, the body shows only the lead-in sentence
     * with no links.
     */
    private var terms: List<UiKitHrefTextView.HrefInfo> = emptyList()
    private var page: String = ""
    /**
     * Cleared before it is invoked, so a later answer or onDestroy cannot fire it a second time.
     */
    private var callback: ((Boolean) -> Unit)? = null

    companion object {
        fun newDialog(terms: Collection<UiKitHrefTextView.HrefInfo>, page: String, callback: (Boolean) -> Unit) =
            PrivacyGrantRequestDialog().apply {
                this.terms = terms.toList()
                this.page = page
                this.callback = callback
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = LoginDialogPrivacyHintBinding.inflate(inflater, container, false)
        b.titleText.text = "服务协议及隐私保护"
        val content = SpannableStringBuilder("为了更好地保障你的合法权益，请阅读并同意")
        terms.forEachIndexed { i, term ->
            if (i > 0) content.append(if (i == terms.lastIndex) "和" else "、")
            // The span covers only this term's own text, from its start offset to the new end of
            // the builder.
            val start = content.length
            content.append(term.text)
            content.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    Router.build("/webview").withParam("url", term.url).navigate()
                }
            }, start, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        b.contentText.text = content
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        b.contentText.movementMethod = LinkMovementMethod.getInstance()
        b.agreeText.text = "同意并继续"
        b.actionText.text = "不同意"
        b.agreeText.setOnClickListener { answer(true) }
        b.actionText.setOnClickListener { answer(false) }
        return b.root
    }

    private fun answer(agree: Boolean) {
        LoginTracker.trackLoginRegisterClick(page, if (agree) "privacy_agree" else "privacy_disagree")
        // Taking and clearing the callback before dismissing keeps onDestroy, which follows the
        // dismissal, from also reporting false.
        val cb = callback
        callback = null
        dismissAllowingStateLoss()
        cb?.invoke(agree)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback is still set here only when no button was pressed, so a dialog closed any
        // other way counts as a decline.
        callback?.invoke(false)
        callback = null
    }
}
