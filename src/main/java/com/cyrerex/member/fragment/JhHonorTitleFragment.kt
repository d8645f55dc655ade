/*
 * Builds the honor-title screen: onCreateView inflates the binding once, then sets up the title
 * bar and starts a title-list request. A successful non-empty response shows the item count and
 * fills a four-column grid. An empty list or a failed request shows "0", hides the grid and shows
 * the subtitle text instead. Both callbacks return early when the context is no longer alive, so
 * views are not touched after the screen has gone.
 */
package com.cyrerex.member.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.cydanix.dress_up_mall.adapter.SyviNexTitleIconAdapter
import com.cydanix.member.api.databinding.FragmentJhHonorTitleBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import app.core.DimenUtils
import display.ScreenUtils
import app.kit.AppContextUtils
import app.navigation.DefaultNavigator
import app.resources.main.MainDimensIds
import syvinex.api.AssetApi
import router.Router
import httpcall.request
import app.auth.HttpClientManager

class JhHonorTitleFragment : BaseFragment() {

    // 获取视图绑定
    private var mBinding: FragmentJhHonorTitleBinding? = null

    /**
     * 初始化标题栏
     */
    private fun initTitleBar() {
        // 设置中间标题
        mBinding?.titleBar?.middleTitle?.apply {
            text = "荣誉称号"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(0xFF333333.toInt())
        }

        // 设置左侧图标
        mBinding?.titleBar?.leftImage?.setImageResource(MainDimensIds.backIcon)
        // The left back icon leaves this screen by navigating up one step.
        mBinding?.titleBar?.leftImage?.setOnClickListener {
            DefaultNavigator.navigateUp()
        }

        // 设置右侧标题
        mBinding?.titleBar?.rightTxt?.apply {
            visibility = View.VISIBLE
            text = "称号说明"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(0xFF666666.toInt())
            // NoDoubleClickListener is used so that rapid repeated taps on the right-hand text do
            // not open the explanation dialog route more than once.
            setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    Router.build("/member/dialog/show_member_title_dialog").navigate()
                }
            })
        }
    }

    /**
     * 拉取称号列表
     */
    private fun loadTitles() {
        val assetApi = HttpClientManager.create(AssetApi::class.java)
        // The request is made again on every onCreateView call, because loadTitles runs each time
        // the view is created.
        assetApi.getTitleList(3).request {
            onSuccess { call, response ->
                if (!AppContextUtils.isContextAlive(context)) return@onSuccess

                // 处理成功响应
                val items = response?.item_list ?: emptyList()
                if (items.isEmpty()) {
                    mBinding?.titleText?.text = "0"
                    mBinding?.honorList?.visibility = View.GONE
                    mBinding?.subtitleText?.visibility = View.VISIBLE
                } else {
                    mBinding?.subtitleText?.visibility = View.GONE
                    mBinding?.honorList?.visibility = View.VISIBLE
                    mBinding?.titleText?.text = items.size.toString()
                    // Each cell width is the screen width, minus the horizontal padding (dp 14 +
                    // 10) and three gaps of dp 4, split four ways with integer division; if dp(n)
                    // gives n pixels, a 360-pixel screen yields (360 - 24 - 12) / 4 = 81.
                    val padding = DimenUtils.dp(14) + DimenUtils.dp(10)
                    val margins = DimenUtils.dp(4) * 3
                    val itemWidth = (ScreenUtils.getScreenWidth(context) - padding - margins) / 4
                    val itemHeight = DimenUtils.dp(39)
                    val adapter = SyviNexTitleIconAdapter(itemWidth, itemHeight)
                    // The column count of 4 must match the divisor used in itemWidth, or the cells
                    // will not fill the row.
                    mBinding?.honorList?.layoutManager = GridLayoutManager(context, 4)
                    mBinding?.honorList?.adapter = adapter
                    adapter.setData(items, true)
                }
            }
            // The failure path shows the same empty state as an empty list.
            onFailure { call, t ->
                if (!AppContextUtils.isContextAlive(context)) return@onFailure
                mBinding?.titleText?.text = "0"
                mBinding?.honorList?.visibility = View.GONE
                mBinding?.subtitleText?.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 初始化绑定
        if (mBinding == null) {
            mBinding = FragmentJhHonorTitleBinding.inflate(inflater, container, false)
        }
        
        // 初始化标题栏
        initTitleBar()
        // 拉取称号列表
        loadTitles()
        
        return mBinding?.root
    }

    companion object
}
