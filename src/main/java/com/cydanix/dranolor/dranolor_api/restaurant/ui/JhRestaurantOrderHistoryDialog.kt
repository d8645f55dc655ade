/*
 * Shows a full-screen dialog listing one family's finished restaurant orders, fetched page by page
 * from the DranoLorApi history endpoint for the current member. The fragment owns a single mutable
 * item list, and the private adapter renders it by reference, so anything loadPage appends appears
 * after the notify call. The paging state (page, hasMore, loading) changes only in the request
 * callbacks, and the scroll listener reads it before asking for page + 1. Each row turns its order
 * result into an optional badge through the nested enum.
 */
package com.cydanix.dranolor.dranolor_api.restaurant.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.DialogJhRestaurantOrderHistoryBinding
import com.cydanix.dranolor.dranolor_api.databinding.ItemJhRestaurantOrderHistoryBinding
import com.cydanix.dranolor.dranolor_api.restaurant.JhRestaurantCenterHistoryItem
import com.daltavia.core.common.kotlin_ext.setOnSingleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.dranolor.api.DranoLorApi
import httpcall.enqueueResult
import imageload.ImageLoader
import app.auth.HttpClientManager
import app.session2.MemberSession
import velvidor.RestaurantTextFormatter

/**
 * 历史订单 Dialog
 *
 * 分页加载，列表滑动到距末尾 3 条以内时加载下一页。
 */
class JhRestaurantOrderHistoryDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "JhRestaurantOrderHistoryDialog"
        private const val ARG_FAMILY_ID = "family_id"

        fun newInstance(familyId: String?): JhRestaurantOrderHistoryDialog {
            return JhRestaurantOrderHistoryDialog().apply {
                // The family id is kept in arguments so it survives fragment re-creation; a null
                // id is accepted here but makes every loadPage call return early.
                arguments = Bundle().apply { putString(ARG_FAMILY_ID, familyId) }
            }
        }
    }

    private var binding: DialogJhRestaurantOrderHistoryBinding? = null
    private var familyId: String? = null
    private var adapter: HistoryAdapter? = null
    /**
     * The adapter holds this same list instance, so every change to it must be followed by a
     * notify call on the adapter.
     */
    private val items = ArrayList<JhRestaurantCenterHistoryItem>()
    /**
     * This is the last page that loaded successfully, and the next scroll request uses page + 1.
     */
    private var page = 1
    private var hasMore = true
    /**
     * It is set before each request and cleared in every callback, so only one request is in
     * flight at a time.
     */
    private var loading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        familyId = arguments?.getString(ARG_FAMILY_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val b = DialogJhRestaurantOrderHistoryBinding.inflate(inflater, container, false).also { binding = it }

        b.jhRestaurantHistoryRoot.setOnSingleClickListener { dismissAllowingStateLoss() }
        // 拦截内容区点击，避免点到内容时关闭弹窗
        b.jhRestaurantHistoryContent.setOnSingleClickListener { }
        b.ivHistoryClose.setOnSingleClickListener { dismissAllowingStateLoss() }

        adapter = HistoryAdapter(items)
        b.rvHistory.layoutManager = LinearLayoutManager(requireContext())
        b.rvHistory.adapter = adapter
        b.rvHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls count, and nothing is requested while a page is loading or
                // after the server reports no more pages.
                if (dy <= 0 || !hasMore || loading) return
                val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val last = lm.findLastVisibleItemPosition()
                // For example, with 20 items, a last visible position of 17 or more requests the
                // next page.
                if (last >= items.size - 3) loadPage(page + 1)
            }
        })

        loadPage(1)
        return b.root
    }

    private fun loadPage(targetPage: Int) {
        if (loading) return
        val uid = MemberSession.uid ?: return
        val fid = familyId ?: return
        // When the uid or family id is missing or empty, the method returns before setting
        // loading, so no request is sent and the list stays as it is.
        if (uid.isEmpty() || fid.isEmpty()) return
        loading = true
        HttpClientManager.getService(DranoLorApi::class.java).getJhRestaurantCenterHistory(uid, fid, targetPage).enqueueResult {
            onSuccess { _, body ->
                loading = false
                if (!isAdded) return@onSuccess
                val list = body?.list ?: emptyList()
                // Page 1 replaces the list and later pages append to it. Recreating the view calls
                // loadPage(1) again, which clears the rows kept from before.
                if (targetPage <= 1) items.clear()
                items.addAll(list)
                page = targetPage
                // A missing body or a has_more that is not true stops any further paging.
                hasMore = body?.has_more == true
                adapter?.notifyDataSetChanged()
            }
            // On failure or error, page is left unchanged, so the next qualifying scroll retries
            // the same page.
            onFailure { _, _ -> loading = false }
            onError { _, _ -> loading = false }
        }
    }

    override fun onStart() {
        // The window is made transparent and full screen with 50% dimming, and this is set before
        // super.onStart shows the dialog.
        dialog?.window?.apply {
            setBackgroundDrawable(null)
            attributes?.gravity = Gravity.CENTER
            attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes?.dimAmount = 0.5f
            decorView?.setPadding(0, 0, 0, 0)
        }
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }

    override fun onDestroyView() {
        // The binding and adapter are released with the view, but items and the paging fields stay
        // on the fragment.
        binding = null
        adapter = null
        super.onDestroyView()
    }

    private class HistoryAdapter(
        private val items: List<JhRestaurantCenterHistoryItem>,
    ) : RecyclerView.Adapter<HistoryAdapter.VH>() {

        class VH(val binding: ItemJhRestaurantOrderHistoryBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val binding = ItemJhRestaurantOrderHistoryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false,
            )
            return VH(binding)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = items[position]
            val b = holder.binding

            b.tvOrderTime.text = RestaurantTextFormatter.formatFinishedAt(item.finished_at)
            b.tvFishName.text = item.fish_name.orEmpty()
            b.tvFishCount.text = "× ${item.fish_count}"

            // The supreme and rainbow counts are added together; for example, 2 + 1 shows the tip
            // with ×3.
            val rareNum = item.supreme_count + item.rainbow_count
            if (rareNum > 0) {
                // Both branches set visibility because view holders are recycled and would
                // otherwise keep the previous row's state.
                b.tvRareTip.visibility = View.VISIBLE
                b.tvRareTip.text = "稀有鱼辅料×$rareNum"
            } else {
                b.tvRareTip.visibility = View.GONE
            }

            val comboName = item.seasoning_name.orEmpty()
            if (comboName.isNotEmpty()) {
                b.tvSeasoningName.visibility = View.VISIBLE
                b.tvSeasoningName.text = comboName
            } else {
                b.tvSeasoningName.visibility = View.GONE
            }

            // 结果徽标：文字 + 背景
            val rk = OrderResultBadge.fromOrderResult(item.result_badge, item.seasoning_result)
            // The result is null when neither the badge string nor the result code matches, and
            // the badge is then hidden.
            if (rk == null) {
                b.tvBadge.visibility = View.GONE
            } else {
                b.tvBadge.visibility = View.VISIBLE
                b.tvBadge.text = rk.label
                b.tvBadge.setBackgroundResource(rk.bgRes)
            }

            b.tvAmount.text = RestaurantTextFormatter.formatWanYuan(item.final_amount)

            // 鱼图标，无图标地址时用默认图
            if (!item.fish_icon.isNullOrEmpty()) {
                // Both branches set the image, so a recycled row never shows the icon of a
                // previous order.
                ImageLoader.load(b.ivFishIcon, item.fish_icon)
            } else {
                b.ivFishIcon.setImageResource(R.drawable.ic_jh_restaurant_fish_default)
            }
        }

        override fun getItemCount(): Int = items.size
    }

    /** 历史订单结果徽标：爆款/黑暗/极品 → label+bgRes */
    private enum class OrderResultBadge(val label: String, val bgRes: Int) {
        BOOM("爆款配方", R.drawable.bg_jh_restaurant_badge_boom),
        DARK("黑暗配方", R.drawable.bg_jh_restaurant_badge_dark),
        PREMIUM("极品配方", R.drawable.bg_jh_restaurant_badge_premium);

        companion object {
            /** badge 为 burst/dark/premium（忽略大小写）或 result 为 1/2/3 时分别对应 爆款/黑暗/极品。 */
            fun fromOrderResult(badge: String?, result: Int): OrderResultBadge? = when {
                // The when branches are checked in order, so a badge of "dark" with a result of 1
                // still yields BOOM, because the first branch matches on result.
                badge.equals("burst", ignoreCase = true) || result == 1 -> BOOM
                badge.equals("dark", ignoreCase = true) || result == 2 -> DARK
                badge.equals("premium", ignoreCase = true) || result == 3 -> PREMIUM
                else -> null
            }
        }
    }
}
