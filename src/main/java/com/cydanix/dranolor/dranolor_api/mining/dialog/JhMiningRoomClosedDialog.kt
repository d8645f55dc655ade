/*
 * Shows a full-screen modal saying the host has left and the room is closed, with no mining points
 * or rare minerals awarded. A caller creates it through newInstance with a callback. Tapping the
 * backdrop, the close icon or the confirm text dismisses it, and onDismiss then runs that callback
 * at most once.
 */
package com.cydanix.dranolor.dranolor_api.mining.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.databinding.DranoLorJhFishingHostPeerLeaveDialogBinding
import com.daltavia.core.common.kotlin_ext.setOnSingleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

class JhMiningRoomClosedDialog : BaseDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the destroyed view hierarchy is not
     * retained.
     */
    private var binding: DranoLorJhFishingHostPeerLeaveDialogBinding? = null
    private var afterClose: (() -> Unit)? = null
    /**
     * Makes onDismiss run the callback once, even if dismissal is reported more than once.
     */
    private var delivered: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DranoLorJhFishingHostPeerLeaveDialogBinding.inflate(inflater, container, false).also { binding = it }.apply {
            tvJhFishingHostPeerLeaveTitle.text = "主持人离开"
            tvJhFishingHostPeerLeaveContent.text = "房主已离开，房间已关闭。\n本局游戏结束，矿分和稀有矿物不予发放。"
            tvJhFishingHostPeerLeaveConfirm.text = "我知道了"
            // The root fills the whole window, so a tap outside the content card lands here and
            // closes the dialog.
            jhFishingHostPeerLeaveRoot.setOnSingleClickListener { dismissAllowingStateLoss() }
            // Consume clicks on the content so they don't reach the root and dismiss the dialog
            jhFishingHostPeerLeaveContent.setOnSingleClickListener {  }
            ivJhFishingHostPeerLeaveClose.setOnSingleClickListener { dismissAllowingStateLoss() }
            tvJhFishingHostPeerLeaveConfirm.setOnSingleClickListener { dismissAllowingStateLoss() }
        }.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (delivered) return
        delivered = true
        afterClose?.invoke()
        // Dropping the reference releases whatever the caller's lambda captured.
        afterClose = null
    }

    override fun onStart() {
        // Stretches the window to full screen with no background or padding, so the layout root
        // covers it all; 0.5 dims what lies behind.
        dialog?.window?.apply {
            setBackgroundDrawable(null)
            attributes?.gravity = Gravity.CENTER
            attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes?.dimAmount = 0.5f
            decorView?.setPadding(0, 0, 0, 0)
        }
        super.onStart()
    }

    companion object {
        const val TAG = "JhMiningRoomClosedDialog"

        fun newInstance(afterClose: () -> Unit): JhMiningRoomClosedDialog =
            JhMiningRoomClosedDialog().apply { this.afterClose = afterClose }
    }
}
