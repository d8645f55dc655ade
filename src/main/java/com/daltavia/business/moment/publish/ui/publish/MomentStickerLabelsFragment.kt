/*
 * Shows sticker labels in a wrapping RecyclerView and reports each tap to the caller. The
 * companion factory stores the label list and two callbacks in fields before any view exists.
 * onCreateView inflates the binding once and builds the adapter. The adapter then sends a tapped
 * label to the add callback when it is selected and to the remove callback otherwise.
 * notifySelectedCount does nothing until that adapter exists.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.flexbox.FlexboxLayoutManager
import com.daltavia.business.moment.publish.bean.StickerLabelBean
import com.daltavia.business.moment.publish.databinding.FragmentPublicStickerLabelsBinding
import com.daltavia.business.moment.publish.ui.publish.adapter.MomentStickerLabelAdapter
import com.daltavia.core.uikit.containers.BaseFragment

class MomentStickerLabelsFragment : BaseFragment() {

    /**
     * Read once when the adapter is built, so later changes to this field are not shown.
     */
    private var mLabelList: List<StickerLabelBean>? = null

    private var mLabelAdapter: MomentStickerLabelAdapter? = null

    private var mAddCallback: ((label: StickerLabelBean) -> Unit)? = null

    private var mRemoveCallback: ((label: StickerLabelBean) -> Unit)? = null

    private var mBinding: FragmentPublicStickerLabelsBinding? = null

    private fun bindData(list: List<StickerLabelBean>?) {
        mLabelList = list
    }

    private fun initLabels() {
        mBinding?.run {

            // 添加标签view
            recyclerView.layoutManager = FlexboxLayoutManager(context)
            // If the fragment is not attached, context is null and no adapter is made, so taps and
            // count updates are ignored.
            mLabelAdapter = context?.let { MomentStickerLabelAdapter(context = it, datas = mLabelList) }
            recyclerView.adapter = mLabelAdapter
            // The callback is chosen by label.selected as the adapter reports it at click time.
            mLabelAdapter?.setOnLabelClick(onLabelClick = { label: StickerLabelBean ->
                if (label.selected) {
                    mAddCallback?.invoke(label)
                } else {
                    mRemoveCallback?.invoke(label)
                }
            })

        }
    }

    /**
     * 刷新标签选中数量
     */
    fun notifySelectedCount(selectedCount: Int) {
        mLabelAdapter?.setSelectedCount(selectedCount = selectedCount)
    }

    companion object {

        /**
         * 创建标签页面
         */
        fun createFragment(
            dataList: List<StickerLabelBean>?,
            addCallback: (StickerLabelBean) -> Unit,
            removeCallback: (StickerLabelBean) -> Unit
        ): MomentStickerLabelsFragment {

            // The list and callbacks go into fields, not the arguments bundle.
            return MomentStickerLabelsFragment().apply {
                bindData(dataList)
                mAddCallback = addCallback
                mRemoveCallback = removeCallback
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept when the view is recreated, so initLabels runs only on the first
        // call and the same root is returned again.
        if (mBinding == null) {
            mBinding =
                FragmentPublicStickerLabelsBinding.inflate(inflater, container, false)
            initLabels()
        }

        return mBinding?.root
    }
}
