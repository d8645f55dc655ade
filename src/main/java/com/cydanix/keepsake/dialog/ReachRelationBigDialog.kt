/*
 * Shows a centered popup announcing a relation between two users, with both avatars and nicknames,
 * a gift icon and a title, laid out in a CP or a normal style chosen from relation_type.
 * newInstance puts the relation bean into the arguments, onCreate reads it back, and onCreateView
 * builds the binding and calls initView. In the CP style the dialog also requests a default pet
 * dress over HTTP and binds it to the spine view. Either visible button, or a tap on the spine,
 * dismisses the dialog and routes to the two-person space, and onDestroy releases the spine view.
 */
package com.cydanix.keepsake.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.HttpClientManager
import imageload.ImageLoader
import app.intimacy.IntimacyApi
import com.cydanix.DensityUtils
import com.cydanix.core.common.data.keepsake.ReceiveRelationBean
import com.cydanix.core.common.data.live.DefaultSpinePetInfo
import com.cydanix.core.common.data.live.Pet
import com.cydanix.keepsake.KeepsakeDrawable
import com.cydanix.keepsake.databinding.DialogBecomeCpBigBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import logging.Logger2
import router.Router
import httpcall.enqueueRequest

class ReachRelationBigDialog : BaseDialogFragment() {

    private val TAG = ReachRelationBigDialog::class.java.simpleName
    private var mBinding: DialogBecomeCpBigBinding? = null
    private var mData: ReceiveRelationBean? = null

    companion object {
        /**
         * Null data is accepted; onCreate then leaves mData null and initView falls back to the
         * normal layout.
         */
        fun newInstance(data: ReceiveRelationBean?): ReachRelationBigDialog {
            val f = ReachRelationBigDialog()
            val args = Bundle().apply {
                putSerializable("data", data)
            }
            f.arguments = args
            return f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast leaves mData null for a missing argument or for any value that is not a
        // ReceiveRelationBean.
        mData = arguments?.getSerializable("data") as? ReceiveRelationBean
    }

    override fun onStart() {
        // The window is set to 326 by 380 dp converted to pixels, with no background drawable and
        // no decor padding, before super.onStart runs.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = DensityUtils.dp2px(326)
        dialog?.window?.attributes?.height = DensityUtils.dp2px(380)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        // The binding is created only once per fragment instance, so initView runs once and later
        // calls return the same root view.
        if (mBinding == null) {
            mBinding = DialogBecomeCpBigBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Only relation_type exactly 1 counts as CP; for example relation_type 2, null, or a null
        // mData all give NORMAL_IMAGE and text color #C24BBE.
        val isCp = mData?.relation_type == 1
        mBinding?.ivRelationBg?.setImageResource(if (isCp) KeepsakeDrawable.CP_IMAGE else KeepsakeDrawable.NORMAL_IMAGE)
        ImageLoader.load(mBinding?.ivMemberAvatar, mData?.member?.avatar, isCircle = true)
        mBinding?.tvMemberNickname?.text = mData?.member?.nickname
        ImageLoader.load(mBinding?.ivTargetAvatar, mData?.target?.avatar, isCircle = true)
        mBinding?.tvTargetNickname?.text = mData?.target?.nickname
        ImageLoader.load(mBinding?.ivGift, mData?.gift?.icon_url)
        val textColor = Color.parseColor(if (isCp) "#C24B88" else "#C24BBE")
        //cp
        mBinding?.tvCpTitle?.text = mData?.title ?: ""
        mBinding?.tvCpTitle?.setTextColor(textColor)

        mBinding?.tvNormalTitle?.text = mData?.title ?: ""
        mBinding?.tvNormalTitle?.setTextColor(textColor)

        mBinding?.spineView?.setSize(
            DensityUtils.dp2px(100),
            DensityUtils.dp2px(64),
            DensityUtils.dp2px(80)
        )
        // One listener serves both buttons; only one of them is visible in either case.
        val listener = object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                enterRelationSpace()
            }
        }
        mBinding?.btnNormalSpace?.setOnClickListener(listener)
        mBinding?.btnCpSpace?.setOnClickListener(listener)
        if (isCp) {
            mBinding?.tvCpTitle?.visibility = View.VISIBLE
            mBinding?.ivCpDecor?.visibility = View.VISIBLE
            mBinding?.tvNormalTitle?.visibility = View.GONE
            mBinding?.ivNormalDecor?.visibility = View.GONE
            mBinding?.cpSpineBg?.visibility = View.VISIBLE
            mBinding?.cpSpineFrame?.visibility = View.VISIBLE
            mBinding?.btnNormalSpace?.visibility = View.GONE
            mBinding?.btnCpSpace?.visibility = View.VISIBLE
            // The pet dress is fetched only for CP, and the success flag is ignored, so on failure
            // showSpineView receives null and binds a Pet with null slots, animation and action
            // plan.
            getPetInfo { _, data ->
                showSpineView(data)
            }
        } else {
            mBinding?.tvCpTitle?.visibility = View.GONE
            mBinding?.ivCpDecor?.visibility = View.GONE
            mBinding?.tvNormalTitle?.visibility = View.VISIBLE
            mBinding?.ivNormalDecor?.visibility = View.VISIBLE
            mBinding?.cpSpineBg?.visibility = View.GONE
            mBinding?.cpSpineFrame?.visibility = View.GONE
            mBinding?.btnNormalSpace?.visibility = View.VISIBLE
            mBinding?.btnCpSpace?.visibility = View.GONE
        }
    }

    private fun showSpineView(data: DefaultSpinePetInfo?) {
        Logger2.d(TAG, "initPetView::data:${data}")
        mBinding?.spineView?.bindData(Pet().apply {
            current_slots = data?.slots
            animation = data?.animation
            action_plan = data?.action_plan
        })
        // A tap on the pet goes to the same place as the buttons.
        mBinding?.spineView?.setOnClickAction {
            enterRelationSpace()
        }
    }

    private fun releaseSpineView() {
        mBinding?.spineView?.release()
    }

    override fun onDestroy() {
        super.onDestroy()
        // If the view was never created, mBinding is null and nothing is released.
        releaseSpineView()
    }

    //进入双人空间
    private fun enterRelationSpace() {
        // The dialog is dismissed with state loss allowed, then the route gets the target and
        // member ids and relation_type, with 0 when it is null.
        dismissAllowingStateLoss()
        Router.build("/open/dialog/cp/space")
            .param("target_id", mData?.target?.id)
            .param("member_id", mData?.member?.id)
            .param("intimacy_relation", mData?.relation_type?:0)
            .go()
    }

    /**
     * The callback fires once per request outcome: true with the body on success, false with null
     * on a transport failure or an API error.
     */
    private fun getPetInfo(callback: (success: Boolean, data: DefaultSpinePetInfo?) -> Unit) {
        HttpClientManager.create(IntimacyApi::class.java).getDefaultPetDress().enqueueRequest {
            onSuccess { call, data ->
                callback(true, data)
            }
            onFailure { call, error ->
                callback(false, null)
            }
            onApiError { call, error ->
                callback(false, null)
            }
        }
    }
}
