/*
 * Shows a family's members grouped into categories, with per-role head counts and a keyword filter
 * that only some roles can use. The presenter created in onCreateView is asked to fetch on every
 * onResume, and its answer comes back through onFetchMemberList. That callback stores the
 * unfiltered categories, refreshes the counts and gives the adapter either the full list or the
 * list filtered by the last submitted keyword. Tapping a member opens a manage dialog whose
 * onUpdate fetches again. The values of mSelfFamilyRole at onCreateView and of mFamilyId at each
 * onResume decide what is shown and fetched.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyMemberListManageBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyMemberListManageAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCategoryItem
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyCategoryMemberListBean
import com.cydanix.dranolor.dranolor_api.family.dialog.FamilyMemberManageDialog
import com.daltavia.core.uikit.containers.BaseFragment
import family.callback.FamilyMemberListCallback
import family.callback.FamilyTargetCallback
import family.presenter.FamilyMemberPresenter
import app.navigation.DefaultNavigator
import router.Router
import app.env.ToastUtils

class FamilyMemberListManageFragment : BaseFragment(), FamilyMemberListCallback {

    private val TAG = FamilyMemberListManageFragment::class.java.simpleName

    var mFamilyId: String? = null
    /**
     * Role 4 or 6 turns on search; only role 4 may open the manage dialog.
     */
    var mSelfFamilyRole = 0
    private var mPresenter: FamilyTargetCallback? = null

    private var mBinding: FragmentFamilyMemberListManageBinding? = null
    /**
     * Handed to the manage dialog; it always holds the unfiltered list from the latest successful
     * fetch.
     */
    private var mCurrentList: List<FamilyCategoryItem>? = null
    /**
     * Source for every filter run and the list restored when a search is cleared.
     */
    private var mOriginCategoryList: List<FamilyCategoryItem>? = null
    private var mAdapter: FamilyMemberListManageAdapter? = null
    /**
     * Last submitted keyword; non-empty means the adapter shows a filtered list, which a refetch
     * must reapply.
     */
    private var mSearchKeyword: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        // The binding outlives view recreation, so views, listeners and the adapter are set up
        // only once, and later calls return the same root.
        if (mBinding == null) {
            mBinding = FragmentFamilyMemberListManageBinding.inflate(inflater, container, false)
            mPresenter = FamilyMemberPresenter(this)
            initView()
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, including a return from another screen.
        mPresenter?.fetchMemberList(mFamilyId)
    }

    override fun onFetchMemberList(
        bean: FamilyCategoryMemberListBean?,
        success: Boolean
    ) {
        // A failed fetch changes nothing, so the previous list stays on screen.
        if (success) {
            mCurrentList = bean?.list
            mOriginCategoryList = bean?.list
            updateRoleStats(bean?.list)
            // Reapplies the submitted filter to the fresh data so a refresh doesn't silently drop
            // the search.
            if (mSearchKeyword.isNotEmpty()) {
                val filteredList = filterCategoryMemberList(mOriginCategoryList, mSearchKeyword)
                mAdapter?.setData(filteredList)
                updateEmptyState(filteredList)
            } else {
                // The empty-state layout is not touched on this path.
                mAdapter?.setData(bean?.list)
            }
        }
    }

    private fun initView() {
        initTitleBar()
        initInviteList()
        initSearchView()
        mBinding?.layoutContent?.visibility = View.VISIBLE
    }

    private fun initTitleBar() {
        mBinding?.titleBar?.setMiddleTitle("家族成员")
        mBinding?.titleBar?.getLeftImg()?.setImageResource(R.drawable.ic_title_back)
        mBinding?.titleBar?.getLeftImg()?.setOnClickListener {
            DefaultNavigator.navigateUp()
        }
    }

    private fun initSearchView() {
        // Only these two roles may search the member list
        val canSearch = mSelfFamilyRole == 4 || mSelfFamilyRole == 6
        mBinding?.layoutSearch?.visibility = if (canSearch) View.VISIBLE else View.GONE
        if (!canSearch) return

        mBinding?.btnSearch?.setOnClickListener {
            performSearch()
        }
        mBinding?.etSearch?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch()
                true
            } else {
                false
            }
        }
        mBinding?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                val keyword = s?.toString()?.trim().orEmpty()
                mBinding?.ivClear?.visibility = if (keyword.isNotEmpty()) View.VISIBLE else View.GONE
                mBinding?.ivSearchIcon?.setImageResource(if (keyword.isNotEmpty()) R.drawable.ic_search_active else R.drawable.ic_search_normal)
                // Typing alone never filters; only the button or the IME search action does, while
                // emptying the field restores the full list.
                if (keyword.isEmpty()) {
                    clearSearch()
                }
            }
        })
        mBinding?.ivClear?.setOnClickListener {
            // Setting empty text already triggers afterTextChanged and clearSearch, so clearSearch
            // runs a second time here.
            mBinding?.etSearch?.setText("")
            clearSearch()
        }
    }

    private fun performSearch() {
        // Trimmed, so input of only spaces counts as empty and clears the search instead.
        val keyword = mBinding?.etSearch?.text?.toString()?.trim().orEmpty()
        mSearchKeyword = keyword
        hideKeyboard()
        if (keyword.isEmpty()) {
            clearSearch()
            return
        }
        val filteredList = filterCategoryMemberList(mOriginCategoryList, keyword)
        mAdapter?.setData(filteredList)
        updateEmptyState(filteredList)
    }

    private fun clearSearch() {
        mSearchKeyword = ""
        mAdapter?.setData(mOriginCategoryList)
        mBinding?.layoutEmpty?.visibility = View.GONE
        mBinding?.recyclerView?.visibility = View.VISIBLE
    }

    private fun filterCategoryMemberList(
        categoryList: List<FamilyCategoryItem>?,
        keyword: String
    ): List<FamilyCategoryItem>? {
        // A null or empty list or an empty keyword returns the input unchanged.
        if (categoryList.isNullOrEmpty() || keyword.isEmpty()) return categoryList
        val result = mutableListOf<FamilyCategoryItem>()
        // Ids must match the keyword exactly, while nickname matches by case-insensitive
        // substring: keyword "ann" finds nickname "Joanna" but not id "ann1".
        categoryList.forEach { category ->
            val filteredMembers = category.member_list?.filter { member ->
                member.id == keyword ||
                        member.member_id == keyword ||
                        member.pretty_id == keyword ||
                        member.nickname.orEmpty().contains(keyword, ignoreCase = true)
            }
            // Categories left with no matching member are dropped, so an all-miss search yields an
            // empty list and the empty layout.
            if (!filteredMembers.isNullOrEmpty()) {
                result.add(
                    FamilyCategoryItem().apply {
                        family_manage_role = category.family_manage_role
                        name = category.name
                        cur_role_count = category.cur_role_count
                        up_role_count = category.up_role_count
                        rank = category.rank
                        member_list = filteredMembers
                    }
                )
            }
        }
        return result
    }

    private fun updateEmptyState(filteredList: List<FamilyCategoryItem>?) {
        val empty = filteredList.isNullOrEmpty()
        mBinding?.layoutEmpty?.visibility = if (empty) View.VISIBLE else View.GONE
        mBinding?.recyclerView?.visibility = if (empty) View.GONE else View.VISIBLE
    }

    private fun updateRoleStats(categoryList: List<FamilyCategoryItem>?) {
        // Counts always come from the unfiltered list, so a search never changes these numbers.
        val roleCountMap = linkedMapOf<Int, Int>()
        categoryList?.forEach { category ->
            category.member_list?.forEach { member ->
                val role = member.family_role ?: return@forEach
                roleCountMap[role] = (roleCountMap[role] ?: 0) + 1
            }
        }
        // With two members of role 5 and one of role 15, these show "2人", "0人" and "1人".
        mBinding?.tvRole5Count?.text = roleCountText(roleCountMap[5])
        mBinding?.tvRole16Count?.text = roleCountText(roleCountMap[16])
        mBinding?.tvRole15Count?.text = roleCountText(roleCountMap[15])
    }

    /**
     * A role absent from the map shows as 0.
     */
    private fun roleCountText(count: Int?): String = "${count ?: 0}人"

    private fun hideKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // A null token is possible once the binding has no search field.
        imm?.hideSoftInputFromWindow(mBinding?.etSearch?.windowToken, 0)
    }

    private fun initInviteList() {
        mBinding?.recyclerView?.layoutManager =
                    LinearLayoutManager(context)
        mAdapter = FamilyMemberListManageAdapter().also {
            mBinding?.recyclerView?.adapter = it
        }
        mAdapter?.setListener(object : FamilyMemberListManageAdapter.OnMemberActionListener {
            override fun onMemberClick(member: Member?) {
                // Other roles get a toast and no dialog.
                if (mSelfFamilyRole != 4) {
                    ToastUtils.show("无权限操作")
                    return
                }
                DefaultNavigator
                    .setEntryPoint(FamilyMemberManageDialog().also {
                    // The dialog receives the unfiltered categories, not the filtered list
                    // currently shown.
                    it.setData(member, mFamilyId, mSelfFamilyRole, mCurrentList)
                    it.onUpdate = {
                        mPresenter?.fetchMemberList(mFamilyId)
                    }
                })
            }

            override fun onAvatarClick(member: Member?) {
                // Opens member info with the tapped member's id, which is null if the member is
                // null.
                Router.build("/member/info")
                    .withParam("id", member?.id)
                    .navigate()
            }
        })
    }

}
