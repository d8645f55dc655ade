/*
 * Builds one invite line from the app name and the current member's id, and shows it. Share hands
 * the line to the system chooser as plain text, copy puts it on the clipboard with a toast, and
 * each of the three buttons closes the dialog afterwards. The text is fixed when the view is
 * created, so both actions send exactly what is shown.
 */
package com.cydanix.member.setting.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.env.AppInfo
import app.env.ToastUtils
import app.session2.MemberSession
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.mltech.cyrerex.R

/** "/members/invite/share": invites a friend with my id, by the system's share sheet or by copying the text. */
class MemberShareDialog : BaseDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_member_share, container, false)
        // A null member_id leaves the id part empty rather than printing "null".
        val text = "我在${AppInfo.getAppName()}等你，搜索我的ID：${MemberSession.storage.member.member_id ?: ""} 加我好友吧~"
        view.findViewById<TextView>(R.id.tv_content).text = text
        view.findViewById<View>(R.id.btn_share).setOnClickListener {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            // runCatching drops any exception from starting the chooser. The dialog is dismissed
            // either way.
            runCatching { startActivity(Intent.createChooser(send, "邀请好友")) }
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.btn_copy).setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // "invite" is the clip's label; the clip's content is the text itself.
            clipboard.setPrimaryClip(ClipData.newPlainText("invite", text))
            ToastUtils.show("已复制")
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.btn_cancel).setOnClickListener { dismissAllowingStateLoss() }
        return view
    }
}
