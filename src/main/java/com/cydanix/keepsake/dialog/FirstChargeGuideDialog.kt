/*
 * A centred dialog with three actions. ivClose only dismisses, and tvRule opens the rules page in
 * a web view. tvCharge dismisses and opens the pay dialog with the scene and popup source.
 * bindData supplies those two values and must run before the view is created.
 */
package com.cydanix.keepsake.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.keepsake.KeepsakeModule
import com.cydanix.keepsake.databinding.DialogFirstChargeGuideBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import router.RouteRequest
import router.Router

/** Invites the member to the first-charge offer; [bindData]'s scene and popup source go with the pay page. */
class FirstChargeGuideDialog : BaseDialogFragment() {
    private var scene: String? = null
    private var popupSource: String? = null

    fun bindData(scene: String?, popupSource: String?) {
        this.scene = scene
        this.popupSource = popupSource
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogFirstChargeGuideBinding.inflate(inflater, container, false)
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.tvRule.setOnClickListener {
            // The rules URL comes from KeepsakeModule with an empty path and no params, and the
            // dialog stays open.
            Router.build("/webview").withParam("url", KeepsakeModule.getFirstChargeRulesUrl(RouteRequest("", emptyMap()))).navigate()
        }
        binding.tvCharge.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
                // Dismisses before navigating. A null scene or popup source is sent as an empty
                // string.
                Router.build("/pay/buy_rose_dialog")
                    .withParam("scene", scene ?: "")
                    .withParam("popup_source", popupSource ?: "")
                    .navigate()
            }
        })
        return binding.root
    }

    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        super.onStart()
    }
}
