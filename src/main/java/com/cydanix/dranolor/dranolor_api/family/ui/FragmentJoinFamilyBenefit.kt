/*
 * Shows one benefit entry with an image, a title and a description. bindData only stores the
 * values. initView copies them into the views once, when the binding is first inflated, so
 * bindData must come before the first onCreateView. Values bound later do not reach the views.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.databinding.FragmentJoinFamilyBenefitBinding
import com.daltavia.core.uikit.containers.BaseFragment
import imageload.loadImage

/** 加入家族的权益展示项 */
class FragmentJoinFamilyBenefit : BaseFragment() {

    private var mBinding: FragmentJoinFamilyBenefitBinding? = null
    private var mImgUrl: String? = null
    private var mTitle: String? = null
    private var mDesc: String? = null

    fun bindData(imgUrl: String?, title: String?, desc: String?) {
        mImgUrl = imgUrl
        mTitle = title
        mDesc = desc
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reusing the kept binding on view recreation skips initView, so the views keep their
        // first values.
        if (mBinding == null) {
            mBinding = FragmentJoinFamilyBenefitBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        loadImage(mBinding?.imgBenefit, mImgUrl)
        mBinding?.tvTitle?.text = mTitle
        mBinding?.tvDesc?.text = mDesc
    }
}
