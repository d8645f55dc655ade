/*
 * Lists incoming close-friend applications and lets the user open a profile, accept or ignore each
 * one, with pull-to-refresh and load-more paging. The binding, presenter and adapter listeners are
 * built once in onCreateView. Every resume asks the presenter for a first page, using the top_id
 * argument read in onCreate. The presenter answers through the FriendApplyView callbacks, which
 * fill the adapter, stop the refresh indicator, toggle the empty view and update row statuses.
 */
package com.daltavia.feature.moment.friend.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.feature.moment.friend.bean.ApplyFriendBean
import com.daltavia.feature.moment.friend.databinding.MomentFragmentNewCloseFriendApplyBinding
import com.daltavia.feature.moment.friend.ui.adapter.NewFriendApplyFriendListAdapter
import cyvanex.ConfigManager
import contract.FriendApplyView
import app.env.AppInfo
import app.env.ToastUtils
import app.model.PauseSignal
import app.eventbus.EventBus
import app.navigation.DefaultNavigator
import presenter.FriendApplyPresenter
import router.Router
import session.AppSession
import keyboard.TrackingHelper

class NewCloseFriendApplyFragment : BaseFragment(false), FriendApplyView {

    private val TAG: String = NewCloseFriendApplyFragment::class.java.simpleName

    /**
     * Set from the "top_id" argument in onCreate and passed unchanged to every loadData call;
     * stays null when the argument is absent.
     */
    var topId: String? = null

    private val mAdapter = NewFriendApplyFriendListAdapter()
    private var mPresenter: FriendApplyPresenter? = null

    private var mBinding: MomentFragmentNewCloseFriendApplyBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments?.containsKey("top_id") == true) {
            topId = arguments?.getString("top_id")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding survives view recreation, so the presenter and listeners are created only on
        // the first call and later calls return the same root.
        if (mBinding == null) {
            mBinding = MomentFragmentNewCloseFriendApplyBinding.inflate(inflater, container, false)
            mPresenter = FriendApplyPresenter(context, this)
            initView()
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the first page on every resume, so coming back from a profile or webview
        // refreshes the list.
        mPresenter?.loadData(true, topId)
        TrackingHelper.record("friend_request", AppSession.isLoggedIn)
    }

    private fun initView() {
        // 申请列表
        mBinding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
        }
        mBinding?.recyclerView?.apply {
            adapter = mAdapter
        }

        // 申请加好友列表对象设置
        mAdapter.apply {
            setListener(object : NewFriendApplyFriendListAdapter.OnActionListener {

                override fun onProfileClick(bean: ApplyFriendBean?) {
                    val userId = bean?.user?.id
                    Router.build("/member/info")
                        .withValue("id", userId)
                        .navigate()
                }

                override fun onAccept(bean: ApplyFriendBean?) {
                    val configuration = ConfigManager.moduleConfigLive.get() as AppConfiguration?

                    val openC: Boolean? = configuration?.recommend_function?.c_popup
                    val openD: Boolean? =
                        (ConfigManager.moduleConfigLive.get() as AppConfiguration?)?.recommend_function?.d_popup

                    // Either configuration flag routes acceptance through handleApplyPopup; with
                    // no configuration both flags are null and plain handleApply is used. Both
                    // paths send action 2.
                    if (openC == true || openD == true) {
                        mPresenter?.handleApplyPopup(bean, 2)
                    } else {
                        mPresenter?.handleApply(bean, 2)
                    }

                    TrackingHelper.apply {
                        recordEvent("friend_request", "accept", bean?.user?.id)
                    }
                }

                override fun onIgnore(bean: ApplyFriendBean?) {
                    mPresenter?.handleApply(bean, 3)
                    TrackingHelper.apply {
                        recordEvent("friend_request", "ignore", bean?.user?.id)
                    }
                }
            })
        }

        // 下拉刷新和上拉加载
        mBinding?.refreshLayout?.setListener({
            mPresenter?.loadData(true, topId)
        }) {
            mPresenter?.loadData(false, topId)
        }
    }

    // 无数据时显示一个空示图
    private fun setEmptyDataView() {
        // A null or empty adapter list shows the empty view.
        mBinding?.emptyView?.visibility = if ((mAdapter.data?.size ?: 0) > 0) View.GONE else View.VISIBLE
    }

    // 停止刷新
    private fun setRefreshed() {
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
    }

    override fun notifyApplyList(isRefresh: Boolean, loadMore: Boolean, data: MutableList<ApplyFriendBean>?) {
        // When isRefresh is false the adapter is left untouched, but the indicator is still
        // stopped and the empty view re-checked below.
        if (isRefresh) {
            // 设置数据
            mAdapter.addData(data, loadMore)
        }

        if (loadMore) {
            EventBus.post(PauseSignal())
        }
        setRefreshed()
        setEmptyDataView()
    }

    override fun notifyFriendStatusChanged(targetId: String?, action: Int?) {
        // Maps the presenter's action code to an adapter status: 2 (accept) becomes 1, 3 (ignore)
        // becomes 2, anything else or null becomes 0. For example, ignoring a request marks its
        // row with status 2.
        val status = if (action == 2) 1 else if (action == 3) 2 else 0
        mAdapter.updateStatus(targetId, status)
        if (action == 2) {
            ToastUtils.showToast("你们已经成为" + AppInfo.appName + "密友啦～")
        }
    }

    override fun showFriendLimitDialog(des: String?, targetUrl: String?) {
        val dialog = hintDialog {
            title("密友人数已满")
            message(des ?: "")
            cancelable(true)
            positiveButton("扩充密友位") {
                // Navigates only for an http or https URL; a null or other URL leaves the button
                // closing the dialog without opening anything.
                if (URLUtil.isNetworkUrl(targetUrl)) {
                    Router.build("/webview")
                        .withValue("url", targetUrl)
                        .withValue("show_title_bar", false)
                        .navigate()
                }
            }
        }
        DefaultNavigator.showDialog(dialog)
    }

    companion object {
        fun newInstance(topId: String?): NewCloseFriendApplyFragment =
            NewCloseFriendApplyFragment().apply {
                // Keeps any existing arguments bundle. A null topId is still stored under the key,
                // so onCreate finds it and sets topId to null.
                arguments = (arguments ?: Bundle()).apply {
                    putString("top_id", topId)
                }
            }
    }
}
