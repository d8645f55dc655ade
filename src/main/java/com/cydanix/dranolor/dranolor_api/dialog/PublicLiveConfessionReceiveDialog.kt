/*
 * Shows a notice with the confessing member's avatar and nickname, and the confirm button closes
 * it and opens an inner dialog that gets the same data. bindData must be called before the view is
 * first created, because initView reads mData only once, when the binding is inflated.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.databinding.DialogConfessionReceiveBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import imageload.ImageLoader
import app.navigation.DefaultNavigator

/**
 * @Description  公开直播告白通知弹框
 */
class PublicLiveConfessionReceiveDialog : BaseDialogFragment() {

    private var mBinding: DialogConfessionReceiveBinding? = null
    /**
     * Stays null until bindData is called; then the avatar and nickname calls receive null.
     */
    private var mData: ConfessionData? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        if (null == mBinding) {
            mBinding = DialogConfessionReceiveBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.run {
            ImageLoader.load(avatarImage, mData?.member?.realAvatar, isCircle = true)
            nicknameText.text = mData?.member?.nickname
            confirmButton?.setOnClickListener {
                // This dialog is dismissed before the inner dialog is shown, so the two are not
                // open together.
                dismissAllowingStateLoss()
                PublicLiveConfessionReceiveInnerDialog().apply {
                    // The qualified this is needed because, inside apply, plain this is the inner
                    // dialog.
                    bindData(this@PublicLiveConfessionReceiveDialog.mData)
                }.run {
                    DefaultNavigator.showDialog(this)
                }
            }
        }
    }

    fun bindData(data: ConfessionData?) {
        mData = data
    }
}
