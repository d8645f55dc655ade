/*
 * Shows the text of a privacy protocol update with one confirm button and reports its life to a
 * Callback. onShow fires each time the dialog starts, onConfirm fires on the button, and onCancel
 * fires when the dialog is dismissed without confirming. bindData and setCallback must run before
 * the view is created and started, since onCreateView and onStart read the stored values.
 */
package com.elradex.login.common.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.login.common.databinding.LoginDialogPrivacyProtocolUpdateBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.elradex.login.common.bean.PrivacyProtocolInfoBean

/** Tells the member the privacy protocol changed; confirming accepts it, closing the dialog otherwise cancels. */
class PrivacyProtocolUpdateDialog : BaseDialogFragment() {

    interface Callback {
        fun onShow()
        fun onConfirm()
        fun onCancel()
    }

    private var info: PrivacyProtocolInfoBean? = null
    private var callback: Callback? = null
    /**
     * Set before dismissing from the confirm button, so onDismiss, which runs for every dismissal,
     * skips onCancel.
     */
    private var confirmed = false

    fun bindData(info: PrivacyProtocolInfoBean) {
        this.info = info
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LoginDialogPrivacyProtocolUpdateBinding.inflate(inflater, container, false)
        // A null title keeps the layout's own text, while null content shows an empty body.
        info?.title?.let { binding.titleText.text = it }
        binding.contentText.text = info?.content.orEmpty()
        binding.confirmText.setOnClickListener {
            confirmed = true
            callback?.onConfirm()
            dismissAllowingStateLoss()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        callback?.onShow()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!confirmed) callback?.onCancel()
    }
}
