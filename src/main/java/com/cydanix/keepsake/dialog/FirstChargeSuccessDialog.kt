/*
 * A centred dialog that loads the picture at the URL given to bindData into ivBg and closes from
 * tvConfirm. bindData must run before the view is created.
 */
package com.cydanix.keepsake.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.keepsake.databinding.DialogFirstChargeSuccessBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import imageload.ImageLoader

/** Shows the first-charge reward picture ([bindData]'s bgUrl) after the first payment. */
class FirstChargeSuccessDialog : BaseDialogFragment() {
    private var bgUrl: String? = null

    fun bindData(bgUrl: String?) {
        this.bgUrl = bgUrl
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogFirstChargeSuccessBinding.inflate(inflater, container, false)
        // bgUrl is read only here, so calling bindData after the view exists does not change the
        // picture.
        ImageLoader.load(binding.ivBg, bgUrl)
        binding.tvConfirm.setOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }

    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        super.onStart()
    }
}
