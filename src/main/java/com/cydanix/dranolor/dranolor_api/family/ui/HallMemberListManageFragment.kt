/*
 * Lists a hall's members. The view and FamilyMemberPresenter are created once. Each resume falls
 * back to the current room when no family id is set, then fetches the member list. The callback
 * flattens the categorized response into one list, drops repeated member ids and toggles the empty
 * view.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilySimpleListBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilySimpleRowAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCategoryMemberListBean
import com.daltavia.core.uikit.containers.BaseFragment
import dranolor.state.DranoLorState
import family.FamilyRoles
import family.callback.FamilyMemberListCallback
import family.callback.FamilyTargetCallback
import family.presenter.FamilyMemberPresenter
import router.Router

/** 厅成员（/public/live/hall/member_manage）：按身份分类的成员列表，默认为当前所在房间。 */
class HallMemberListManageFragment : BaseFragment(), FamilyMemberListCallback {

    /**
     * Null until set; onResume fills it from the current room.
     */
    var mFamilyId: String? = null
    private var mBinding: FragmentFamilySimpleListBinding? = null
    private var mPresenter: FamilyTargetCallback? = null

    private val adapter = FamilySimpleRowAdapter<Member>(
        bind = { Triple(it.avatar_url, it.nickname, FamilyRoles.getMemberRoleLabel(it)) },
        onItemClick = { Router.build("/member/info").withParam("id", it.id).navigate() },
        onActionClick = {},
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs on every onCreateView, before the one-time setup.
        Router.inject(this)
        if (mBinding == null) {
            mBinding = FragmentFamilySimpleListBinding.inflate(inflater, container, false)
            mPresenter = FamilyMemberPresenter(this)
            mBinding?.titleBar?.showTitleWithBack("厅成员")
            mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
            mBinding?.recyclerView?.adapter = adapter
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // Only filled while null, so a given id wins and the first resolved room is kept for later
        // resumes.
        if (mFamilyId == null) mFamilyId = DranoLorState.getCurrentRoom()?.id
        mPresenter?.fetchMemberList(mFamilyId)
    }

    // FamilyMemberPresenter passes (bean, success).
    override fun onFetchMemberList(responseBean: FamilyCategoryMemberListBean?, isSuccess: Boolean) {
        // A failed fetch leaves the rows as they were.
        if (!isSuccess) return
        // Flattens categories in order and keeps each id's first occurrence, e.g. [u1, u2] and
        // [u2, u3] give u1, u2, u3.
        adapter.setData(responseBean?.list?.flatMap { it.member_list.orEmpty() }?.distinctBy { it.id })
        // The empty view follows the adapter count after each successful fetch.
        mBinding?.layoutEmpty?.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }
}
