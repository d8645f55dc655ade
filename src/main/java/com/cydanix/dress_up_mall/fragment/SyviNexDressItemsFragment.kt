/*
 * Shared base for the dress-up tabs that differ only by the type code their subclasses pass in.
 * The view is a three-column grid built in code. Once the view exists, the presenter is asked for
 * that type's list, and its answers come back through the SyviNexView callbacks below. Wearing an
 * item only moves the local selection, while taking one off reloads the whole list from the
 * presenter.
 */
package com.cydanix.dress_up_mall.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.DimenUtils
import app.env.ToastUtils
import com.cydanix.dress_up_mall.adapter.SyviNexCoolNameAdapter
import com.cydanix.dress_up_mall.bean.SyviNexContentBean
import com.daltavia.core.uikit.containers.BaseFragment
import syvinex.SyviNexPresenter
import welnelin.SyviNexView

/**
 * A tab of "my dress-up" in the form of the pendant and fishing rod tabs: the member's items of one kind
 * (member-asset/v1/frame_list of [type]) in a grid, each worn or taken off through SyviNexPresenter.
 */
abstract class SyviNexDressItemsFragment(private val type: Int) : BaseFragment(), SyviNexView {

    /**
     * Created with the fragment, so it outlives each view while the adapter is rebuilt in every
     * onCreateView.
     */
    private val presenter = SyviNexPresenter(this)
    private var adapter: SyviNexCoolNameAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = GridLayoutManager(inflater.context, 3)
        adapter = SyviNexCoolNameAdapter(DimenUtils.dp(96)).also { list.adapter = it }
        // Action 1 wears the item and 2 takes it off; any other action code is ignored.
        adapter?.setItemClickListener { action, position, item ->
            when (action) {
                1 -> presenter.syviNex(item, position)
                2 -> presenter.takeOff(item, position)
            }
        }
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.updateState(true, type)
    }

    override fun showContentList(list: List<SyviNexContentBean>?, isRefresh: Boolean, type: Int) {
        // Marks each item selected from is_using before display; a null list is passed on to the
        // adapter as is.
        list?.forEach { it.selected = it.is_using }
        adapter?.submitItems(list, isRefresh)
    }

    override fun showLoadFailed(isRefresh: Boolean, type: Int) {
        // A failed load clears the grid by submitting an empty list as a refresh.
        adapter?.submitItems(emptyList(), true)
    }

    override fun syviNexSuccess(bean: SyviNexContentBean, position: Int) {
        ToastUtils.show("佩戴成功")
        adapter?.selectItem(position)
    }

    override fun syviNexFail(position: Int) {
        ToastUtils.show("佩戴失败")
    }

    override fun takeOffSuccess(position: Int) {
        ToastUtils.show("摘下成功")
        presenter.updateState(true, type)
    }

    override fun takeOffFail(position: Int) {
        ToastUtils.show("摘下失败")
    }
}
