package com.cydanix.member.shitu.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.mltech.cyrerex.R
import imageload.ImageLoader

/** My request to the other member is still unanswered: their avatar and name, and what I asked of them. */
class ShituWaitResponseDialog : BaseDialogFragment() {
    private var target: Member? = null
    private var isTeacher = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_shitu_wait_response, container, false)
        val name = target?.nickname?.takeIf { it.isNotBlank() } ?: "TA"
        ImageLoader.load(view.findViewById<ImageView>(R.id.iv_avatar), target?.realAvatar, isCircle = true)
        // A teacher waits on a student's answer to the invitation, a student on the master's.
        view.findViewById<TextView>(R.id.tv_content).text =
            if (isTeacher) "已邀请【$name】成为你的徒弟\n等待对方回复" else "已向【$name】发出拜师申请\n等待对方回复"
        view.findViewById<View>(R.id.btn_confirm).setOnClickListener { dismissAllowingStateLoss() }
        return view
    }

    companion object {
        fun newInstance(target: Member?, isTeacher: Boolean) = ShituWaitResponseDialog().apply {
            this.target = target
            this.isTeacher = isTeacher
        }
    }
}
