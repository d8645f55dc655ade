/*
 * Wraps a supplied WebViewFragment in a container layout. bindData must be called before the view
 * is first created, because the web fragment is added only when the binding is inflated. Later
 * bindData calls store a new fragment but never swap the one already shown.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyTaskH5ContainerBinding
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.feature.webview.ui.WebViewFragment

class FamilyTaskH5Fragment : BaseImmersiveFragment() {

    private var mBinding: FragmentFamilyTaskH5ContainerBinding? = null
    private var mFamilyId: String? = null
    private var mWebViewFragment: WebViewFragment? = null

    fun bindData(familyId: String?, webViewFragment: WebViewFragment?) {
        mFamilyId = familyId
        mWebViewFragment = webViewFragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = FragmentFamilyTaskH5ContainerBinding.inflate(inflater, container, false)
            // With no web fragment bound, the container stays empty. The add is committed
            // asynchronously and is allowed even after state has been saved.
            mWebViewFragment?.let {
                childFragmentManager.beginTransaction()
                    .add(DranolorApiConstants.taskH5Container, it, "TaskH5Fragment")
                    .commitAllowingStateLoss()
            }
        }
        return mBinding?.root
    }
}
