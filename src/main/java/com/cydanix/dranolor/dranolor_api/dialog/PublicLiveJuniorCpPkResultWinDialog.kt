package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.cydanix.dranolor.dranolor_api.databinding.DialogCpPkResultWinBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment

/**
 * A won CP PK: the result card, whose text [resultText] gives (the layout's own text when null).
 * Tapping the card closes it; back does too, an outside tap does not.
 */
open class PublicLiveJuniorCpPkResultWinDialog : BaseDialogFragment() {
    private var mBinding: DialogCpPkResultWinBinding? = null

    protected open fun resultText(): String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = DialogCpPkResultWinBinding.inflate(inflater, container, false).apply {
                resultText()?.let { contentText.text = it }
                childLayout.setOnClickListener { dismissAllowingStateLoss() }
            }
        }
        return mBinding?.root
    }

    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(false)
        super.onStart()
    }
}
