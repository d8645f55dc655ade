/*
 * Bottom dialog that inflates its binding once and reuses it on later onCreateView calls, so click
 * handlers are attached only at the first inflation. Tapping the logo image only dismisses the
 * dialog. Tapping the back image dismisses it and then runs the action set through setNextAction,
 * if there is one.
 */
package cn.com.elradex.login.api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.login.api.databinding.DialogBottomPhoneLoginBinding
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment

class BottomPhoneLoginDialog : BaseBottomDialogFragment() {
    private var mBinding: DialogBottomPhoneLoginBinding? = null
    private var nextAction: (() -> Unit)? = null

    /**
     * The listener reads this field at click time, so the action can be set before or after the
     * view is created.
     */
    fun setNextAction(action: () -> Unit) {
        nextAction = action
    }

    private fun initView() {
        mBinding?.logoImage?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        mBinding?.backImage?.setOnClickListener {
            dismissAllowingStateLoss()
            nextAction?.invoke()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // This guard keeps initView from attaching listeners a second time when the view is
        // requested again.
        if (mBinding == null) {
            mBinding = DialogBottomPhoneLoginBinding.inflate(inflater, container,false)
            initView()
        }
        return mBinding?.root
    }
}
