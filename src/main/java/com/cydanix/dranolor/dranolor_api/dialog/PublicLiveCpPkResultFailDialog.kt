/*
 * Shows a centered result dialog whose message is set with bindContent before the view is created.
 * onCreateView inflates the binding once and fills it. onStart sizes the window to full width and
 * content height with no background, and it lets the dialog be cancelled but not by touching
 * outside it.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.util.isNullString
import com.cydanix.dranolor.dranolor_api.databinding.DialogCpPkResultFailBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment

class PublicLiveCpPkResultFailDialog : BaseDialogFragment() {
    private var mContent: String? = null
    private var mBinding: DialogCpPkResultFailBinding? = null
    @SuppressLint("SetTextI18n")
    private fun initView() {
        // When isNullString holds for mContent, the layout's own default text stays in place.
        if (!mContent.isNullString())
            mBinding?.contentText?.text=mContent

        mBinding?.childLayout?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Only takes effect if called before the first onCreateView, because initView reads mContent
     * just once. The value is not put in the arguments, so it is lost if the dialog is recreated.
     */
    fun bindContent(content: String?) {
        mContent = content
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = DialogCpPkResultFailBinding.inflate(inflater, container, false)

            initView()
        }

        return mBinding?.root
    }

    override fun onStart() {
        // 去掉系统dialog默认的背景
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCancelable(true);
        dialog?.setCanceledOnTouchOutside(false);
        super.onStart()

    }

}
