/*
 * Shows a list of service agreements and opens the one tapped through a web page route. The view
 * is built once, and a presenter created with this view starts loading the list. The presenter's
 * callback, showPrivacyList, hands the entries to the adapter, and the adapter reports taps to
 * PrivacyItemClickListener.
 */
package com.cydanix.feature.member.member_wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.feature.member.member_wallet.bean.UserPrivacyBean
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentPrivacyListBinding
import com.cydanix.feature.member.member_wallet.fragment.adapter.PrivacyListAdapter
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import contract.PrivacyListPresenter
import contract.PrivacyListView
import app.navigation.DefaultNavigator
import presenter.PrivacyListPresenterImpl
import router.Router

class PrivacyListFragment : BaseFragment(), PrivacyListView {
    private var mPresenter: PrivacyListPresenter? = null
    private var mBinding: MemberWalletFragmentPrivacyListBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in a field, so a later view creation returns the existing layout,
        // and the presenter and the load are not repeated; only the first call inflates and loads.
        if (mBinding == null) {
            mBinding = MemberWalletFragmentPrivacyListBinding.inflate(inflater, container, false)
            mPresenter = PrivacyListPresenterImpl(this)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.titleBar?.setMiddleTitle("服务协议")?.setBottomDivideWithVisibility(View.GONE)
            ?.leftImg?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    DefaultNavigator.navigateUp()
                }
            })
        mBinding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            val adapter = PrivacyListAdapter()
            adapter.setOnItemClickListener(PrivacyItemClickListener())
            it.adapter = adapter
        }
        // Loading starts only after the adapter is attached, because showPrivacyList finds the
        // adapter through the RecyclerView and does nothing if none is set.
        mPresenter?.loadPrivacyList()
    }

    override fun showPrivacyList(refresh: Boolean, list: List<UserPrivacyBean?>?) {
        // Only a refresh replaces the adapter's contents, with null entries dropped; a call with
        // refresh false changes nothing here.
        if (refresh) {
            (mBinding?.recyclerView?.adapter as? PrivacyListAdapter)?.setData(list?.filterNotNull())
        }
    }

    /**
     * This class is nested, not inner, so it holds no reference to the fragment; each tap builds
     * the "/webview" route with the item's url as the "url" parameter.
     */
    class PrivacyItemClickListener : PrivacyListAdapter.OnPrivacyItemClickListener {
        override fun onItemClick(bean: UserPrivacyBean) {
            Router.build("/webview").withParam("url", bean?.url).navigate()
        }
    }
}
