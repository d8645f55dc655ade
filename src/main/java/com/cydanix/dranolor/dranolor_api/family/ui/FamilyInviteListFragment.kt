/*
 * Shows a paged list of members to invite into family mFamilyId. The first page loads on first
 * view creation, and each later page loads when a downward scroll reaches the bottom. The loading
 * flag keeps page requests from overlapping. A successful invite adds the member id to invited,
 * which changes that row's label and blocks a second invite from this screen.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.env.ToastUtils
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilySimpleListBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilySimpleRowAdapter
import com.daltavia.core.uikit.containers.BaseFragment
import family.callback.FamilyInviteListCallback
import family.callback.FamilyInviteView
import family.presenter.InviteListPresenter
import router.Router

/** 邀请好友加入家族（/public/live/family/invite_list）：分页好友列表，每行一个邀请按钮。 */
class FamilyInviteListFragment : BaseFragment(), FamilyInviteListCallback {

    var mFamilyId: String? = null
    private var mBinding: FragmentFamilySimpleListBinding? = null
    private var mPresenter: FamilyInviteView? = null
    /**
     * Holds the ids invited successfully while this fragment lives; it is not saved anywhere else.
     */
    private val invited = HashSet<String>()
    /**
     * True from a page request until its callback; the scroll listener checks it.
     */
    private var loading = false

    private val adapter = FamilySimpleRowAdapter<Member>(
        bind = { Triple(it.avatar_url, it.nickname, if (it.id in invited) "已邀请" else "邀请") },
        onItemClick = { Router.build("/member/info").withParam("id", it.id).navigate() },
        onActionClick = { if (it.id !in invited) mPresenter?.inviteMember(mFamilyId, it.id) },
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Router.inject(this)
        if (mBinding == null) {
            mBinding = FragmentFamilySimpleListBinding.inflate(inflater, container, false)
            mPresenter = InviteListPresenter(this)
            mBinding?.titleBar?.showTitleWithBack("邀请好友")
            mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
            mBinding?.recyclerView?.adapter = adapter
            mBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    // Loads the next page once the last row is on screen.
                    if (dy > 0 && !loading && !rv.canScrollVertically(1)) load(false)
                }
            })
            // The first page is requested as a refresh, which replaces the list.
            load(true)
        }
        return mBinding?.root
    }

    /**
     * With refresh true the next result replaces the rows; with false it is appended.
     */
    private fun load(refresh: Boolean) {
        loading = true
        mPresenter?.fetchInviteList(mFamilyId, refresh)
    }

    // InviteListPresenter passes (list, success, isRefresh).
    override fun onFetchInviteList(list: List<Member>?, isSuccess: Boolean, isRefresh: Boolean) {
        // Cleared first, so a failed response does not block further page loads.
        loading = false
        if (!isSuccess && isRefresh) ToastUtils.show("加载失败")
        // A failed refresh still passes list to the adapter with append false, while a failed
        // next-page load leaves the rows as they are.
        if (isSuccess || isRefresh) adapter.setData(list, append = !isRefresh)
        // The empty view follows the adapter count after every callback, including failures.
        mBinding?.layoutEmpty?.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun onInviteJoin(targetId: String?, isSuccess: Boolean) {
        ToastUtils.show(if (isSuccess) "邀请已发送" else "邀请失败")
        if (isSuccess && targetId != null) {
            invited.add(targetId)
            // A full rebind flips the invited row's label to 已邀请.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the presenter turns later scroll and tap requests into no-ops through the
        // null-safe calls.
        mPresenter = null
    }
}
