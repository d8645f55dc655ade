/*
 * Shows a full-screen, centered tip dialog with a member's avatar and a text message, both passed
 * in as arguments built by newInstance. onCreate reads the arguments back, onCreateView inflates
 * the binding once and fills it, and onStart stretches the window over the whole screen with no
 * background. Tapping either the child layout or the outer container dismisses the dialog, with
 * state loss allowed.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import imageload.ImageLoader
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogConnectMicTipBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import router.Router

/**
 * 公开课申请上麦弹窗
 **/
class PublicLiveConnectMicTipDialog : BaseDialogFragment() {
    private var mSisterMember: Member? = null
    private var mContent: String? = null
    private val TAG = "PublicLiveConnectMicTipDialog"
    private var mBinding: PublicLiveDialogConnectMicTipBinding? = null

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Uses avatar_url and falls back to avatar only when avatar_url is null, so an empty
        // avatar_url still wins.
        ImageLoader.load(mBinding?.avatarImage, mSisterMember?.avatar_url ?: mSisterMember?.avatar, 0, true)
        // Adds two full-width spaces at the start so the message begins with an indent.
        mBinding?.contentText?.text="　　"+mContent
        mBinding?.childLayout?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding?.containerLayout?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // A missing value, or one that is not a Member, leaves mSisterMember null, and the
            // avatar load then gets a null URL.
            mSisterMember = getSerializable(BUNDLE_KEY_SISTER_MEMBER) as? Member
            mContent = getString(BUNDLE_KEY_DIALOG_CONTENT)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Router.inject(this)
        // The binding is kept across view recreation, so initView runs only once per dialog
        // instance.
        if (mBinding == null) {
            mBinding = PublicLiveDialogConnectMicTipBinding.inflate(inflater, container, false)

            initView()
        }

        return mBinding?.root
    }

    override fun onStart() {
        // 去掉系统dialog默认的背景
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        // Because both width and height match the parent, the dialog window fills the whole
        // screen.
        dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        super.onStart()

    }

    companion object {
        const val BUNDLE_KEY_SISTER_MEMBER = "sister_member"
        const val BUNDLE_KEY_DIALOG_CONTENT = "dialog_content"

        /**
         * Both values may be null. They are stored in the arguments, so they come back when the
         * framework recreates the fragment.
         */
        fun newInstance(member: Member?, content: String?): PublicLiveConnectMicTipDialog {
            return PublicLiveConnectMicTipDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(BUNDLE_KEY_SISTER_MEMBER, member)
                    putString(BUNDLE_KEY_DIALOG_CONTENT, content)
                }
            }
        }
    }

}
