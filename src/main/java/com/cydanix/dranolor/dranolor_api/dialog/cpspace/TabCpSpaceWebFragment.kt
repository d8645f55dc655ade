/*
 * Hosts a web page inside a tab by creating a transparent web fragment with no title bar through
 * the router and placing it in the child fragment container. bindData stores the URL, then
 * onCreateView inflates the binding once and calls initView, which builds the web fragment on
 * first use and commits it allowing state loss.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import com.cydanix.dranolor.dranolor_api.databinding.FragmentTabCpSpaceWebBinding
import com.daltavia.core.uikit.containers.BaseFragment
import router.Router

class TabCpSpaceWebFragment : BaseFragment() {

    private var mUrl: String? = null
    private var mWebFragment: Fragment? = null

    private var mBinding: FragmentTabCpSpaceWebBinding? = null

    private fun initView() {
        mBinding?.run {
            // web
            if (mWebFragment == null) {
                mWebFragment = Router.route("route://webview")
                    .withParam("is_transparent", true)
                    .withParam("show_title_bar", false)
                    .withParam("url", mUrl)
                    .create() as? Fragment
            }
            mWebFragment?.let {
                childFragmentManager
                    .beginTransaction()
                    .replace(DranolorApiConstants.fragmentContainer, it)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Must run before the first onCreateView, since the URL is only read when the web fragment is
     * first created; later calls do not reload the page.
     */
    fun bindData(mUrl: String?) {
        this.mUrl = mUrl
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = FragmentTabCpSpaceWebBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }
}
