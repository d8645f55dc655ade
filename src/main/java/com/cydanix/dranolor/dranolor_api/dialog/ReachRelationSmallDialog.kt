/*
 * Shows a small centered dialog with two members' avatars and nicknames, a gift icon and a title,
 * all taken from a DataWrapper passed in the fragment arguments. The dialog closes itself five
 * seconds after its view is first built. newInstance stores the data under "data", onCreate reads
 * it back, and onCreateView inflates and fills the views once and schedules the dismissal. onStart
 * sizes the window, and onDestroy removes the pending dismissal.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.core.common.data.gift.DataWrapper
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.DialogReachRelationSmallBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.core.DimenUtils
import imageload.loadImage
import router.inject

class ReachRelationSmallDialog : BaseDialogFragment() {
    private val TAG = "ReachRelationSmallDialog"
    private var mBinding: DialogReachRelationSmallBinding? = null

    private var mData: DataWrapper? = null

    /**
     * Bound to the main looper, so the delayed dismissal runs on the UI thread;
     * dismissAllowingStateLoss lets it close even after the host's state has been saved.
     */
    private var mHandler: Handler? = Handler(Looper.getMainLooper())
    private val mRunnable = Runnable {
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe cast yields null when the argument is missing or of another type, and initView
        // then leaves the views without data.
        mData = arguments?.getSerializable("data") as? DataWrapper
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        inject(this)
        // The binding is kept when the view is recreated, so view setup and the five-second timer
        // happen only once per instance.
        if (mBinding == null) {
            mBinding = DialogReachRelationSmallBinding.inflate(inflater, container, false)

            initView()
            initListeners()

            // dismiss automatically after five seconds
            mHandler?.postDelayed(mRunnable, 5000)
        }

        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops the pending dismissal so it cannot fire after the fragment is destroyed.
        mHandler?.removeCallbacks(mRunnable)
    }

    override fun onStart() {
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)

        // Fixed 326 by 380 dp, converted to pixels; the null background and zero padding let the
        // layout fill exactly that area.
        dialog?.window?.attributes?.width = DimenUtils.dp2px(326)
        dialog?.window?.attributes?.height = DimenUtils.dp2px(380)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)

        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }

    // 添加监听器
    private fun initListeners() {

    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Only relation_type 1 picks the "one" drawable and the #C24B88 title colour; any other
        // value, including missing data, picks the other drawable and #C24BBE.
        val isLightGame = mData?.relation_type == 1

        mBinding?.ivRelationType?.setImageResource(
            if (isLightGame) R.drawable.reach_relation_type_one else R.drawable.reach_relation_type_other
        )

        mBinding?.ivMemberAvatar.loadImage(mData?.member?.avatar, isCircle = true)
        mBinding?.tvMemberNickname?.setText(mData?.member?.nickname)

        mBinding?.ivTargetAvatar.loadImage(mData?.target?.avatar, isCircle = true)
        mBinding?.tvTargetNickname?.setText(mData?.target?.nickname)

        mBinding?.ivGiftIcon.loadImage(mData?.gift?.icon_url)

        // A null title is shown as empty text.
        mBinding?.tvTitle?.setText(mData?.title?:"")
        mBinding?.tvTitle?.setTextColor(Color.parseColor(if (isLightGame) "#C24B88" else "#C24BBE"))
    }

    companion object {
        fun newInstance(data: DataWrapper?): ReachRelationSmallDialog {
            val bundle = Bundle().apply {
                putSerializable("data", data)
            }
            val fragment = ReachRelationSmallDialog()
            fragment.arguments = bundle
            return fragment
        }
    }
}
