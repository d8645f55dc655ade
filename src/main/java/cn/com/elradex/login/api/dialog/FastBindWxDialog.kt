/*
 * Dialog with a close image that only dismisses it and a bind button that runs the callback
 * registered with onBind before dismissing. The binding is inflated only on the first
 * onCreateView, and listeners are attached only then. onDestroy clears the callback so the
 * destroyed dialog no longer holds it.
 */
package cn.com.elradex.login.api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.login.api.databinding.DialogFastBindWxBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment

class FastBindWxDialog : BaseDialogFragment() {
    private var mBinding: DialogFastBindWxBinding? = null
    private var mOnBind: (() -> Unit)? = null

    /** 初始化View */
    private fun initView() {
        mBinding?.closeImage?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        mBinding?.bindButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                // The callback runs before the dismiss is requested, and it is skipped if none is
                // set.
                mOnBind?.invoke()
                dismissAllowingStateLoss()
            }
        })
    }

    /** 设置绑定回调 */
    fun onBind(mOnBind: (() -> Unit)?) {
        // Passing null removes the callback, and the bind button then only dismisses the dialog.
        this.mOnBind = mOnBind
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        if (mBinding == null) {
            mBinding = DialogFastBindWxBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        mOnBind = null
    }

}
