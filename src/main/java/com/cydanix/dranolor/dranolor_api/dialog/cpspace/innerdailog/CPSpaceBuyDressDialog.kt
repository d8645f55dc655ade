/*
 * Shows a dialog listing the dress configs given to bindData, with their summed price and a buy
 * button. onCreateView inflates the binding once and runs initView, which totals the prices, fills
 * the flexbox with one DressItemView per config and wires the buy listener. The caller sets the
 * submit callback, which receives that total and a priority.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.innerdailog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.flexbox.FlexboxLayout
import com.cydanix.core.common.data.live.DressConfig
import com.cydanix.dranolor.dranolor_api.databinding.DialogCpSpaceInnerBuyDressBinding
import com.cydanix.dranolor.dranolor_api.dialog.cpspace.view.DressItemView
import com.daltavia.core.uikit.containers.BaseDialogFragment

class CPSpaceBuyDressDialog : BaseDialogFragment() {
    private var mBinding: DialogCpSpaceInnerBuyDressBinding? = null

    private var mList: List<DressConfig>? = null
    var mSubmitAction: ((price: Int, priority: Int) -> Unit)? = null

    private fun addDressItems() {
        val context = context ?: return
        // 清空
        mBinding?.flexboxDress?.removeAllViews()
        // 新增
        mList?.forEach {
            DressItemView(context).apply {
                bindData(it)
                layoutParams = FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT
                )
                mBinding?.flexboxDress?.addView(this)
            }
        }
    }

    private fun initView() {
        mBinding?.run {
            // close
            ivClose.setOnClickListener { dismissAllowingStateLoss() }
            // 购买总金额
            val allCost = mList?.sumBy { it.price ?: 0 } ?: 0
            tvAllCost.text = allCost.toString()
            // addDress
            addDressItems()
            // 购买
            layoutBuy.setOnClickListener(CPSpaceBuyDressBuyClickListener(this, this@CPSpaceBuyDressDialog, allCost))
        }
    }

    /**
     * Must be called before the dialog's view is created, as the list is only read during the
     * first initView.
     */
    fun bindData(mList: List<DressConfig>?) {
        this.mList = mList
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = DialogCpSpaceInnerBuyDressBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    fun setSubmitAction(action: ((price: Int, priority: Int) -> Unit)) {
        mSubmitAction = action
    }
}
