/*
 * Shows the family shop as a two-column grid with a coin balance, and buys an item after the user
 * confirms in a dialog. The view model's shop list flow fills the balance text and the adapter,
 * and a true exchange state reloads the list, as each resume does. The binding is inflated once
 * and kept, so setup and flow collection run only on the first onCreateView. A show-freeze flag,
 * set by bindData or read from arguments in onCreate, shows or hides contentLayout whenever the
 * binding exists.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.core.DimenUtils
import display.ScreenUtils
import app.navigation.DefaultNavigator
import com.cydanix.dranolor.dranolor_api.databinding.FragmentFamilyShopBinding
import com.cydanix.dranolor.dranolor_api.family.adapter.FamilyShopListAdapter
import com.cydanix.dranolor.dranolor_api.family.viewmodel.FamilyShopViewModel
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import kotlinx.coroutines.launch

/**
 * 家族商店
 */
class FragmentFamilyShop: BaseImmersiveFragment() {
    var mBinding: FragmentFamilyShopBinding? = null
    private val mViewModel by viewModels<FamilyShopViewModel>()
    var mAdapter: FamilyShopListAdapter ?= null
    private var mShowFreeze: Boolean = false

    private fun initView(){
        this.mBinding?.recyclerView?.layoutManager = GridLayoutManager(this@FragmentFamilyShop.context, 2)
        // Each cell is half of the screen width minus a 14dp margin on each side. At 1080px width
        // and 3x density this gives (1080 - 84) / 2 = 498.
        val itemWidth = (ScreenUtils.getScreenWidth(this.context) - DimenUtils.dp(14) * 2) / 2
        val itemRatio = 166
        // Height keeps a 166:84 ratio, so 498 / 166 * 84 = 252.
        val itemHeight = (itemWidth/ itemRatio.toFloat() * 84).toInt()
        this.mAdapter = this@FragmentFamilyShop.context?.let { FamilyShopListAdapter(itemWidth, itemHeight) }
        this.mBinding?.recyclerView?.adapter = this.mAdapter
        this.mAdapter?.setOnItemClickListener { item ->
            item?.let { bean ->
                DefaultNavigator.showDialog(hintDialog {
                    // Only cost_type 6 adds a currency label after the cost; any other type shows
                    // the bare number.
                    text("确定要花费${bean.cost}${(when(bean.cost_type) { 6 -> { "家族币" } else -> { "" }})}购买 ${bean.name} 吗")
                    confirm("确定") {
                        mViewModel.exchangeCommodity(bean.id, bean.cost_type)
                    }
                    cancel("取消")
                })
            }
        }
        applyFreezeVisibility()
    }

    private fun observeFlowData(){
        lifecycleScope.launch {
            launch {
                mViewModel.shopList.collect { bean ->
                    this@FragmentFamilyShop.mBinding?.textView?.text = "${(bean?.coin ?: 0)}"
                    this@FragmentFamilyShop.mAdapter?.setData(bean?.list)
                }
            }
            launch {
                // Any successful exchange reloads the list, so the balance and items reflect the
                // purchase.
                mViewModel.exchangeState.collect { state ->
                    if (state) {
                        refreshData()
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The kept binding prevents a second set of collectors when the view is recreated.
        if (this.mBinding == null) {
            this.mBinding = FragmentFamilyShopBinding.inflate(inflater, container, false)
            initView()
            observeFlowData()
        }
        return this.mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    fun refreshData() {
        mViewModel.getFamilyShopList()
    }

    fun bindData(mShowFreeze: Boolean) {
        this.mShowFreeze = mShowFreeze
        // Once the fragment is added, the flag is written only into an existing arguments bundle
        // and no new bundle is created.
        if (isAdded) {
            arguments?.putBoolean(ARG_SHOW_FREEZE, mShowFreeze)
        } else {
            val args = arguments ?: Bundle().also { arguments = it }
            args.putBoolean(ARG_SHOW_FREEZE, mShowFreeze)
        }
        // This does nothing before the view is inflated; initView applies the stored flag later.
        applyFreezeVisibility()
    }

    private fun applyFreezeVisibility() {
        this.mBinding?.contentLayout?.visibility = if (mShowFreeze) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is overwritten only when the key is present, so a value from bindData survives
        // otherwise.
        arguments?.let { bundle ->
            if (bundle.containsKey(ARG_SHOW_FREEZE)) {
                mShowFreeze = bundle.getBoolean(ARG_SHOW_FREEZE)
            }
        }
    }

    companion object {
        private const val ARG_SHOW_FREEZE = "show_freeze"
    }
}
