/*
 * Shares invite text from a dialog, through the system share sheet or the clipboard. bindData must
 * run before the view is built, because onCreateView reads the bean once to set the text. Every
 * button closes the dialog after acting.
 */
package com.quararo.game.game_redpackage.ui.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.env.ToastUtils
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.mltech.cyrerex.R

/** Invites a new user to the red packet activity: shares [InviteShareBean.content] by the share sheet or the clipboard. */
class InviteNewShareDialog : BaseDialogFragment() {
    /**
     * Kept only in this field, so a dialog built without bindData shows and shares an empty
     * string.
     */
    private var bean: InviteShareBean? = null

    fun bindData(bean: InviteShareBean) {
        this.bean = bean
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_member_share, container, false)
        // Falls back from content to url to an empty string: a bean with only a url shares the
        // url.
        val text = bean?.content ?: bean?.url ?: ""
        view.findViewById<TextView>(R.id.tv_content).text = text
        view.findViewById<View>(R.id.btn_share).setOnClickListener {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            bean?.title?.let { send.putExtra(Intent.EXTRA_SUBJECT, it) }
            // runCatching swallows a failed start, for example when no app takes the intent, and
            // the dialog closes anyway.
            runCatching { startActivity(Intent.createChooser(send, bean?.title ?: "邀请好友")) }
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.btn_copy).setOnClickListener {
            // The clip is plain text labelled "invite"; a toast confirms the copy before the
            // dialog closes.
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("invite", text))
            ToastUtils.show("已复制")
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.btn_cancel).setOnClickListener { dismissAllowingStateLoss() }
        return view
    }
}
