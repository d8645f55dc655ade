/*
 * Shows a full-screen notice that a round ended because either the peer or the host left.
 * newInstance stores the leave type by enum name in the arguments. initView parses it to pick the
 * title and the body text, and it colours the ticket term in the body. The binding is inflated
 * only once and kept, so initView runs one time per fragment instance. Tapping outside the
 * content, the close icon or the confirm button dismisses it.
 */
package com.cydanix.dranolor.dranolor_api.fishing.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.text.highlight.TextHighlighter
import com.cydanix.dranolor.dranolor_api.databinding.DranoLorJhFishingHostPeerLeaveDialogBinding
import com.daltavia.core.common.kotlin_ext.setOnSingleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

class JhFishingHostPeerLeaveDialog : BaseDialogFragment() {
    /**
     * Never cleared, so a recreated view reuses this binding and does not rerun initView.
     */
    private var mBinding: DranoLorJhFishingHostPeerLeaveDialogBinding? = null
    private fun initView() {
        // Returns early if called before the binding is inflated.
        val binding = mBinding ?: return
        binding.jhFishingHostPeerLeaveRoot.setOnSingleClickListener { _ -> dismissAllowingStateLoss() }
        // Swallow clicks on the content so they don't reach the root
        binding.jhFishingHostPeerLeaveContent.setOnSingleClickListener { }
        binding.ivJhFishingHostPeerLeaveClose.setOnSingleClickListener { _ -> dismissAllowingStateLoss() }
        binding.tvJhFishingHostPeerLeaveConfirm.setOnSingleClickListener { _ -> dismissAllowingStateLoss() }

        val typeText = arguments?.getString(KEY_LEAVE_TYPE)
        // A missing argument falls back to the PEER name; an unknown name such as "GUEST" makes
        // valueOf throw, and getOrDefault maps that to PEER.
        val type = runCatching { LeaveType.valueOf(typeText ?: LeaveType.PEER.name) }
            .getOrDefault(LeaveType.PEER)

        when (type) {
            LeaveType.PEER -> {
                binding.tvJhFishingHostPeerLeaveTitle.text = "对方离开"
                // TextHighlighter receives the ticket term and the colour #FFDD29 to mark it
                // within the body.
                binding.tvJhFishingHostPeerLeaveContent.text = TextHighlighter.highlight(
                    source = "对方临时有事离开，本局鱼币和稀有鱼银币不予发放，本局入场券已返还，不要气馁，重新出发吧！",
                    highlights = listOf("入场券"),
                    color = "#FFDD29"
                )
            }

            LeaveType.HOST -> {
                binding.tvJhFishingHostPeerLeaveTitle.text = "主持人离开"
                binding.tvJhFishingHostPeerLeaveContent.text = TextHighlighter.highlight(
                    source = "主持人临时有事离开，本局鱼币和稀有鱼银币不予发放，本局入场券已返还，不要气馁，重新出发吧！",
                    highlights = listOf("入场券"),
                    color = "#FFDD29"
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates only on the first call; later calls return the root of the existing binding.
        if (mBinding == null) {
            mBinding = DranoLorJhFishingHostPeerLeaveDialogBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        // Same window setup as the gift dialog: no background, no decor padding, full-screen size
        // and a half-strength dim, so the root catches taps outside the content.
        dialog?.window?.let {
            it.setBackgroundDrawable(null)
            it.attributes?.gravity = Gravity.CENTER
            it.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes?.dimAmount = 0.5f
            it.decorView?.setPadding(0, 0, 0, 0)
        }
        super.onStart()
    }

    enum class LeaveType {
        PEER,
        HOST,
    }

    companion object {
        const val TAG = "JhFishingHostPeerLeaveDialog"
        private const val KEY_LEAVE_TYPE = "leave_type"
        /**
         * Stores the enum by name so initView can restore it with valueOf.
         */
        fun newInstance(type: LeaveType) = JhFishingHostPeerLeaveDialog().apply {
            arguments = Bundle().apply { putString(KEY_LEAVE_TYPE, type.name) }
        }
    }
}
