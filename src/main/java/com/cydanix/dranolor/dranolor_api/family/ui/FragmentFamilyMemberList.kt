/*
 * Shows a family's member list with an optional search box and, for members whose role allows it,
 * a list of pending join requests. The caller passes in a FamilyInfoBean through bindData or
 * bindDataAndInitView. onCreateView inflates the binding once, creates the apply presenter and
 * runs initView, which sets up search, then the request list, then the member list. Search filters
 * mOriginMemberList, and mSearchKeyword keeps the active filter when the data is bound again.
 * Agree and reject taps go to the presenter, and its result comes back through onHandleApplyJoin,
 * which updates the request row and calls the caller's callback.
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
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyMemberListBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyInfoApplyJoinAdapter
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyInfoMemberListAdapter
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyInfoBean
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import family.FamilyRoles
import family.callback.FamilyApplyCallback
import family.callback.FamilyHandleApplyCallback
import family.presenter.FamilyApplyPresenter
import router.Router
import app.session2.MemberSession
import app.env.ToastUtils

class FragmentFamilyMemberList : BaseImmersiveFragment(), FamilyHandleApplyCallback {

    /**
     * Kept for the fragment's lifetime so the view is inflated only once; every UI access uses
     * safe calls, so anything run before inflation leaves the UI untouched.
     */
    private var mBinding: FragmentFamilyMemberListBinding? = null
    private var mFamilyMemberAdapter: FamilyInfoMemberListAdapter? = null
    private var mApplyJoinAdapter: FamilyInfoApplyJoinAdapter? = null
    private var mFamilyInfo: FamilyInfoBean? = null
    /**
     * Invoked with true after a finished join-request answer; this fragment never passes false.
     */
    private var mApplyCallback: ((applySuccess: Boolean) -> Unit)? = null
    /**
     * Last submitted keyword; non-empty means the member list is currently filtered.
     */
    private var mSearchKeyword: String = ""
    /**
     * Unfiltered member list used as the source for every filter and restored when a search is
     * cleared.
     */
    private var mOriginMemberList: List<Member>? = null
    /**
     * Assigned a FamilyApplyPresenter in onCreateView; until then it is null, so agree and reject
     * taps send nothing.
     */
    private var mPresenter: FamilyApplyCallback? = null
    /**
     * Stored so a repeated initSearchView can detach the previous watcher before adding a new one,
     * which keeps the listeners from stacking.
     */
    private var mSearchWatcher: TextWatcher? = null

    /**
     * Runs from both onCreateView and bindDataAndInitView, so each step must cope with running
     * again on the same views.
     */
    private fun initView() {
        initSearchView()
        initApplyList()
        initMemberList()
    }

    // --------- 搜索相关 ---------

    private fun initSearchView() {
        // A missing bean or role falls back to 0, which hides the search box.
        val roleId = mFamilyInfo?.getSelfFamilyRole() ?: 0

        // 只有角色为 4 或 6 时显示搜索框
        val showSearch = roleId == 4 || roleId == 6
        mBinding?.layoutSearch?.isVisible = showSearch
        if (!showSearch) return

        // 搜索按钮
        mBinding?.btnSearch?.setOnClickListener {
            performSearch()
        }

        // 输入框文本监听
        mSearchWatcher?.let { mBinding?.etSearch?.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val hasText = !s.isNullOrEmpty()
                // 清除按钮：有文字则显示
                mBinding?.ivClear?.isVisible = hasText
                // 搜索图标：根据是否有文字切换
                mBinding?.ivSearchIcon?.setImageResource(
                    if (hasText) R.drawable.ic_family_search_active else R.drawable.ic_family_search_normal
                )
                // 文字清空时，立即重置搜索状态并恢复原始列表
                if (!hasText && mSearchKeyword.isNotEmpty()) {
                    // Example: after "ab" is submitted, deleting all the text resets the filter
                    // and shows the full list; emptying text that was never submitted leaves the
                    // list as it is.
                    mSearchKeyword = ""
                    mFamilyMemberAdapter?.setData(mOriginMemberList)
                    mBinding?.layoutEmpty?.isVisible = false
                    mBinding?.rvMemberList?.isVisible = true
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        mSearchWatcher = watcher
        mBinding?.etSearch?.addTextChangedListener(watcher)

        // 清除按钮
        mBinding?.ivClear?.setOnClickListener {
            // setText("") also fires the watcher above, and clearSearch then resets the icon, list
            // and visibility itself.
            mBinding?.etSearch?.setText("")
            clearSearch()
        }

        // 软键盘搜索回调
        mBinding?.etSearch?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch()
                hideKeyboard()
                // Returning true consumes the search action; any other IME action falls through to
                // default handling.
                true
            } else {
                false
            }
        }
    }

    private fun performSearch() {
        // Input of only spaces trims to empty and is treated as a clear instead of a search.
        val keyword = mBinding?.etSearch?.text?.toString()?.trim() ?: ""
        mSearchKeyword = keyword
        if (keyword.isEmpty()) {
            clearSearch()
            return
        }
        // Example: keyword "1001" keeps a member whose id, member_id or pretty_id is exactly
        // "1001"; keyword "tom" keeps the nickname "Tom" but not "Tommy".
        val filtered = filterMemberList(mOriginMemberList, keyword)
        mFamilyMemberAdapter?.setData(filtered)
        updateEmptyState(filtered)
        hideKeyboard()
    }

    private fun clearSearch() {
        mSearchKeyword = ""
        mBinding?.etSearch?.setText("")
        mBinding?.ivSearchIcon?.setImageResource(R.drawable.ic_family_search_normal)
        mFamilyMemberAdapter?.setData(mOriginMemberList)
        mBinding?.layoutEmpty?.isVisible = false
        mBinding?.rvMemberList?.isVisible = true
        hideKeyboard()
    }

    private fun filterMemberList(memberList: List<Member>?, keyword: String): List<Member>? {
        // A null or empty source is returned unchanged, and updateEmptyState then shows the empty
        // layout.
        if (memberList.isNullOrEmpty() || keyword.isEmpty()) return memberList
        val result = mutableListOf<Member>()
        for (member in memberList) {
            val matchId = member.id == keyword
                    || member.member_id == keyword
                    || member.pretty_id == keyword
            // Nickname matching is whole-string and ignores case; a null nickname never matches.
            val matchName = member.nickname?.equals(keyword, ignoreCase = true) == true
            if (matchId || matchName) {
                result.add(member)
            }
        }
        return result
    }

    private fun updateEmptyState(list: List<Member>?) {
        // Null counts as empty, so the empty layout replaces the list.
        val isEmpty = list.isNullOrEmpty()
        if (isEmpty) {
            mBinding?.layoutEmpty?.isVisible = true
            mBinding?.rvMemberList?.isVisible = false
        } else {
            mBinding?.layoutEmpty?.isVisible = false
            mBinding?.rvMemberList?.isVisible = true
        }
    }

    private fun hideKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Has no effect when the fragment has no context or the binding is not inflated.
        imm?.hideSoftInputFromWindow(mBinding?.etSearch?.windowToken, 0)
    }

    // --------- 申请加入列表 ---------

    private fun initApplyList() {
        val applyList = mFamilyInfo?.apply_list ?: emptyList()
        // Requires role permission level 4 and at least one request; otherwise the header and list
        // are hidden.
        val showApply = FamilyRoles.hasPermission(
            mFamilyInfo?.getSelfFamilyRole(),
            4
        ) && applyList.isNotEmpty()

        if (showApply) {
            mBinding?.layoutApplyHeader?.isVisible = true

            mBinding?.rvApplyList?.isVisible = true
            mBinding?.tvApplyTitle?.text = "申请加入（${applyList.size}）"
            // Each run builds a new adapter and listener, replacing the ones from the previous
            // run.
            mApplyJoinAdapter = FamilyInfoApplyJoinAdapter()
            mBinding?.rvApplyList?.layoutManager = LinearLayoutManager(context)
            mBinding?.rvApplyList?.adapter = mApplyJoinAdapter
            mApplyJoinAdapter?.setData(mFamilyInfo?.apply_list)

            mApplyJoinAdapter?.setOnItemActionListener(object : FamilyInfoApplyJoinAdapter.OnItemActionListener {
                override fun onItemClick(item: Member) {
                    Router.build("/member/info")
                        .withString("id", item.id)
                        .navigate()
                }

                override fun onAgree(item: Member) {
                    // Permission is checked again at tap time because mFamilyInfo may have been
                    // rebound since the list was built.
                    if (!FamilyRoles.hasPermission(
                            mFamilyInfo?.getSelfFamilyRole(),
                            4
                        )
                    ) {
                        ToastUtils.show("无权限操作")
                        return
                    }
                    // The result arrives later through onHandleApplyJoin; request_id is sent as
                    // text, and the room id is null if the bean has no room.
                    mPresenter?.answerApply(
                        mFamilyInfo?.room?.id,
                        item.id,
                        item.request_id.toString(),
                        true
                    )
                }

                override fun onReject(item: Member) {
                    if (!FamilyRoles.hasPermission(
                            mFamilyInfo?.getSelfFamilyRole(),
                            4
                        )
                    ) {
                        ToastUtils.show("无权限操作")
                        return
                    }
                    mPresenter?.answerApply(
                        mFamilyInfo?.room?.id,
                        item.id,
                        item.request_id.toString(),
                        false
                    )
                }
            })
        } else {
            mBinding?.layoutApplyHeader?.isVisible = false
            mBinding?.rvApplyList?.isVisible = false
        }
    }

    // --------- 族员列表 ---------

    private fun initMemberList() {
        // Snapshot of the list as bound; search results are always computed from this.
        mOriginMemberList = mFamilyInfo?.member_list

        // Both counts default to 0, so a bean without grade data shows "0/0".
        val currentMemberCount = mFamilyInfo?.room?.ext?.family_grade?.cur_member_count ?: 0
        val maxMemberCount = mFamilyInfo?.room?.ext?.family_grade?.up_member_count ?: 0
        mBinding?.tvMemberCount?.text = "$currentMemberCount/$maxMemberCount"

        mBinding?.rvMemberList?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter is created and attached only once and then reused with fresh data on later
        // runs.
        if (mFamilyMemberAdapter == null) {
            // If there is no context yet, the adapter stays null and this block runs again on the
            // next initView.
            mFamilyMemberAdapter = context?.let { FamilyInfoMemberListAdapter() }
            mBinding?.rvMemberList?.adapter = mFamilyMemberAdapter
        }

        // Reapplies a submitted keyword so rebinding data does not drop an active filter.
        if (mSearchKeyword.isNotEmpty()) {
            val filtered = filterMemberList(mOriginMemberList, mSearchKeyword)
            mFamilyMemberAdapter?.setData(filtered)
            updateEmptyState(filtered)
        } else {
            mFamilyMemberAdapter?.setData(mFamilyInfo?.member_list)
        }

        mFamilyMemberAdapter?.setOnMemberClickListener(object : FamilyInfoMemberListAdapter.MemberClickListener {
            override fun onMemberClick(item: Member) {
                // A tap opens the profile only when the current session uid is in this family's
                // member list; otherwise it is ignored.
                val selfMember = mFamilyInfo?.member_list?.find { it.id == MemberSession.getUid() }
                if (selfMember == null) {
                    return
                }
                Router.build("/member/info")
                    .withString("id", item.id)
                    .navigate()
            }
        })
    }

    // --------- 生命周期 ---------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = FragmentFamilyMemberListBinding.inflate(inflater, container, false)
            // The presenter receives this fragment as its handle-apply callback.
            mPresenter = FamilyApplyPresenter(this)

            initView()
        }
        return mBinding?.root
    }

    /**
     * Only stores the data; the view reads it when onCreateView first runs initView.
     */
    fun bindData(familyInfoBean: FamilyInfoBean?, callback: ((applySuccess: Boolean) -> Unit)?) {
        mFamilyInfo = familyInfoBean
        mApplyCallback = callback
    }

    /**
     * Also rebuilds the views at once; if the binding is not inflated yet, only the stored data
     * takes effect.
     */
    fun bindDataAndInitView(familyInfoBean: FamilyInfoBean?, callback: ((applySuccess: Boolean) -> Unit)?) {
        mFamilyInfo = familyInfoBean
        mApplyCallback = callback
        initView()
    }

    override fun onHandleApplyJoin(memberId: String?, requestId: String?, allow: Boolean, finished: Boolean) {
        // Progress reports are ignored; only a finished answer updates the row and notifies the
        // caller.
        if (!finished) {
            return
        }
        // Marks the request from memberId as allowed or rejected in the request list.
        mApplyJoinAdapter?.updateApplyStatus(allow, memberId)
        mApplyCallback?.invoke(true)
    }
}
