/*
 * Shows a centered dialog announcing that an invited member joined and how many points were
 * earned. Router.inject fills the three public fields in onCreate. onCreateView reads them once,
 * when it builds the reused invite layout. That layout is trimmed to a single confirm button, and
 * onStart sizes the window to its content.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.res.ids.StyleIds
import com.cydanix.dranolor.dranolor_api.databinding.DialogFamilyInviteBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import imageload.ImageLoader
import router.Router

/** 邀请成员入族后获得积分的提示（/leader/get/integral/dialog）。 */
class LeaderFamilyInviteGetIntegralDialog : BaseDialogFragment() {
    var memberAvatar: String? = null
    var memberName: String? = null
    /**
     * Shown as-is in the subtitle; it stays 0 when no integral parameter is injected, giving "恭喜获得
     * 0 积分".
     */
    var integral: Int = 0
    private var mBinding: DialogFamilyInviteBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so it is already in place when the dialog is
        // created.
        setStyle(STYLE_NO_TITLE, StyleIds.dialogStyle)
        super.onCreate(savedInstanceState)
        // Injection happens here, before onCreateView reads memberAvatar, memberName and integral.
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated only once, so text set here keeps the field values from the
        // first view creation.
        if (mBinding == null) {
            mBinding = DialogFamilyInviteBinding.inflate(inflater, container, false).also { b ->
                ImageLoader.load(b.avatar, memberAvatar, isCircle = true)
                b.titleText.text = "${memberName.orEmpty()} 已加入家族"
                b.subtitleText.text = "恭喜获得 $integral 积分"
                // The shared invite layout's reward line and reject button are hidden, leaving
                // only the confirm and close controls.
                b.rewardText.visibility = View.GONE
                b.rejectView.visibility = View.GONE
                b.acceptView.text = "知道了"
                // Both controls dismiss with state loss allowed, so a tap after the state is saved
                // does not throw.
                b.acceptView.setOnClickListener { dismissAllowingStateLoss() }
                b.closeView.setOnClickListener { dismissAllowingStateLoss() }
            }
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background lets the layout's own background show, and the window
        // wraps its content in the screen center.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
    }
}
