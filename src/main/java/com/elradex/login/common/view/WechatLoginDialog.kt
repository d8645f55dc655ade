/*
 * Dialog with a title, a logo that closes it, and a login button that closes it and then runs the
 * bound callback. The binding is built once and kept, so setDesc must be called before the view is
 * first created. The callback is read at click time and cleared in onDestroy.
 */
package com.elradex.login.common.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.login.common.databinding.DialogWechatLoginBinding
import com.daltavia.core.common.kotlin_ext.setOnSingleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

class WechatLoginDialog : BaseDialogFragment() {

    private var mBinding: DialogWechatLoginBinding? = null
    private var desc: String? = null
    private var mListener: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reusing the kept binding keeps its views and click handlers when the view is requested
        // again.
        if (mBinding == null) {
            mBinding = DialogWechatLoginBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.run {
            logoImage.setOnClickListener {
                dismissAllowingStateLoss()
            }

            // A null or empty desc leaves the layout's own title text.
            if (!desc.isNullOrEmpty()) {
                titleText.text = desc
            }

            loginButton.setOnSingleClickListener {
                dismissAllowingStateLoss()
                mListener?.invoke()
            }
        }
    }

    fun bindListener(listener: () -> Unit) {
        mListener = listener
    }

    override fun onDestroy() {
        super.onDestroy()
        mListener = null
    }

    fun setDesc(desc: String?) {
        this.desc = desc
    }

}
