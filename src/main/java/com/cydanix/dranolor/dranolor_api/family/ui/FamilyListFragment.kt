/*
 * Shows a paged list of families. Page 1 puts the viewer's own family first, taken from roomInfo,
 * and removes its duplicate from the list. Later pages are appended. A row tap opens the family
 * profile, and the action applies to join any family other than the viewer's own.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.env.ToastUtils
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilySimpleListBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilySimpleRowAdapter
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.uikit.containers.BaseFragment
import family.callback.FamilyRoomListCallback
import family.presenter.FamilyRoomPresenter
import router.Router

/** 家族列表（/family/list）：我的家族在最前，其余家族可申请加入。 */
class FamilyListFragment : BaseFragment(), FamilyRoomListCallback {

    private var mBinding: FragmentFamilySimpleListBinding? = null
    private val mPresenter = FamilyRoomPresenter(this)
    /**
     * Taken from the page 1 response; it decides the 我的家族 label and blocks joining that row.
     */
    private var mine: DranoLorRoom? = null
    /**
     * Holds the page last requested; it is set before the request so showFamilyList knows which
     * page it is answering.
     */
    private var page = 1
    private var loading = false

    private val adapter = FamilySimpleRowAdapter<DranoLorRoom>(
        bind = { Triple(it.family_avatar_url, it.title_theme, if (it.id == mine?.id) "我的家族" else "申请加入") },
        onItemClick = { Router.build("/public/live/family/info").withParam("room_id", it.id).navigate() },
        onActionClick = { if (it.id != mine?.id) mPresenter.joinRoom(it) },
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = FragmentFamilySimpleListBinding.inflate(inflater, container, false)
            mBinding?.titleBar?.showTitleWithBack("家族")
            mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
            mBinding?.recyclerView?.adapter = adapter
            mBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    // Asks for page + 1 whenever a downward scroll reaches the bottom with no load
                    // in flight.
                    if (dy > 0 && !loading && !rv.canScrollVertically(1)) load(page + 1)
                }
            })
            load(1)
        }
        return mBinding?.root
    }

    private fun load(p: Int) {
        loading = true
        page = p
        mPresenter.loadFamilyList(p)
    }

    override fun showFamilyList(roomInfo: DranoLorRoom?, list: List<DranoLorRoom>?) {
        loading = false
        // On page 1, e.g. roomInfo id 7 and list ids 3, 7, 9 give the rows 7, 3, 9.
        if (page == 1) {
            mine = roomInfo
            adapter.setData(listOfNotNull(roomInfo) + list.orEmpty().filter { it.id != roomInfo?.id })
        } else {
            adapter.setData(list, append = true)
        }
        // The empty view follows the adapter count after every page.
        mBinding?.layoutEmpty?.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    /**
     * Only the success flag is shown; the rows are not rebound after applying.
     */
    override fun onApplyJoin(isSuccess: Boolean, applyState: Int, roomInfo: DranoLorRoom?) {
        ToastUtils.show(if (isSuccess) "申请已提交" else "申请失败")
    }
}
