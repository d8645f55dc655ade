/*
 * Shows a full-screen dialog listing peers who give a doubled reward, built from a list that
 * newInstance serializes to JSON in the arguments. On first view creation it inflates the binding,
 * reads the JSON and the mining flag back, fills a countdown from the latest ended_at_ms, paints
 * the title with a gradient after layout, and gives the list to DoubleItemAdapter. Tapping a row
 * or its bind button calls onItemBindClick and then dismisses. Tapping outside the content or the
 * close icon only dismisses. The mining flag switches the title texts, each row's coin value and
 * its icon.
 */
package com.cydanix.dranolor.dranolor_api.fishing.dialog

import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import imageload.ImageLoader
import app.kit.JsonUtils
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.DranoLorJhFishingDoubleDialogBinding
import com.cydanix.dranolor.dranolor_api.databinding.DranoLorJhFishingDoubleDialogItemBinding
import com.cydanix.dranolor.dranolor_api.fishing.JhFishingDoublePeerItem
import com.daltavia.core.common.kotlin_ext.onSingleClick
import com.daltavia.core.uikit.containers.BaseDialogFragment
import java.util.concurrent.TimeUnit

/**
 * 翻倍对象列表弹窗，mining=true 时展示矿分场景。
 * items 通过 Bundle 以 JSON 传入。
 */
class JhFishingDoubleDialog : BaseDialogFragment() {

    private var mBinding: DranoLorJhFishingDoubleDialogBinding? = null

    var onItemBindClick: ((JhFishingDoublePeerItem) -> Unit)? = null

    /**
     * Lazy, so getMining reads the arguments only when initView first uses the adapter. The
     * callback reads onItemBindClick at click time, so a listener assigned after creation still
     * fires.
     */
    private val mAdapter: DoubleItemAdapter by lazy {
        DoubleItemAdapter(getMining()) { item ->
            onItemBindClick?.invoke(item)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Removes the window background and decor padding and makes the window match the parent in
     * both directions, so the layout root fills the screen and receives taps around the content.
     */
    override fun onStart() {
        val window = dialog?.window
        window?.setBackgroundDrawable(null)
        window?.attributes?.gravity = Gravity.CENTER
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        // 背景变暗 50%
        window?.attributes?.dimAmount = 0.5f
        window?.decorView?.setPadding(0, 0, 0, 0)
        super.onStart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across onCreateView calls, so initView runs once per fragment
        // instance and a re-created view returns the same root.
        if (mBinding == null) {
            mBinding = DranoLorJhFishingDoubleDialogBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        val binding = mBinding ?: return
        binding.jhFishingDoubleDialogRoot.onSingleClick { dismissAllowingStateLoss() }
        // The empty handler consumes taps on the content so they are not handled by the root,
        // which would dismiss.
        binding.jhFishingDoubleDialogContent.onSingleClick { }
        binding.ivJhFishingDoubleDialogClose.onSingleClick { dismissAllowingStateLoss() }

        if (getMining()) {
            binding.tvJhFishingDoubleTitle.text = "今日绑密友/CP, 矿分翻倍"
            binding.tvJhFishingDoubleSubtitle.text = "限时组关系，每局矿分翻倍哦～"
        }

        val items = parseItems()
        binding.tvJhFishingDoubleCountdown.text = formatClearCountdown(items)
        applyTitleGradient()

        binding.rvJhFishingDoubleList.layoutManager = LinearLayoutManager(context)
        binding.rvJhFishingDoubleList.adapter = mAdapter
        mAdapter.setData(items)
    }

    // 列表中最晚的 ended_at_ms + 24 小时后清空；没有 ended_at_ms 时返回空串
    private fun formatClearCountdown(items: List<JhFishingDoublePeerItem>): String {
        // Example: if the latest ended_at_ms is T and now is T+20h30m, left is 3h30m, so hours is
        // 3, minutes is 210 % 60 = 30, and the text is "03:30 清空".
        val latestEndedAt = items.mapNotNull { it.ended_at_ms }.maxOrNull() ?: return ""
        val left = latestEndedAt + DOUBLE_WINDOW_MS - System.currentTimeMillis()
        if (left <= 0L) return "即将清空"
        // Hours are not wrapped at 24, so if ended_at_ms is in the future, 25h10m left shows as
        // "25:10 清空".
        val hours = TimeUnit.MILLISECONDS.toHours(left)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(left) % 60
        return "%02d:%02d 清空".format(hours, minutes)
    }

    // 标题竖向渐变
    private fun applyTitleGradient() {
        val binding = mBinding ?: return
        val tv = binding.tvJhFishingDoubleTitle
        // Posted because the height is zero before layout. If the height is still zero when this
        // runs, no gradient is applied.
        tv.post {
            val h = tv.height
            if (h <= 0) return@post
            tv.paint.shader = LinearGradient(
                    0f, 0f, 0f, h.toFloat(),
                    0xFF7A30B0.toInt(), 0xFF9C33FF.toInt(),
                    Shader.TileMode.CLAMP
            )
            tv.invalidate()
        }
    }

    private fun parseItems(): List<JhFishingDoublePeerItem> {
        // Missing arguments or a missing key give an empty string, which leads to an empty list.
        val json = arguments?.getString(KEY_ITEMS_JSON).orEmpty()
        if (json.isBlank()) return emptyList()
        // Malformed JSON, an exception or a null result all give an empty list instead of a crash.
        return runCatching<Array<JhFishingDoublePeerItem>?> {
            JsonUtils.fromJson(json, Array<JhFishingDoublePeerItem>::class.java)
        }.getOrNull()?.toList() ?: emptyList()
    }

    /**
     * False when the arguments are absent or the key was never set.
     */
    private fun getMining(): Boolean = arguments?.getBoolean(KEY_MINING) == true

    class DoubleItemAdapter(
            private val mining: Boolean,
            val onItemClick: (JhFishingDoublePeerItem) -> Unit
    ) : RecyclerView.Adapter<ItemViewHolder>() {

        /**
         * setData replaces the whole content and refreshes every row. A null list clears it.
         */
        private val items = mutableListOf<JhFishingDoublePeerItem>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(DranoLorJhFishingDoubleDialogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.bind(items[position], mining, onItemClick)
        }

        override fun getItemCount(): Int = items.size

        fun setData(list: List<JhFishingDoublePeerItem>?) {
            items.clear()
            items.addAll(list ?: emptyList())
            notifyDataSetChanged()
        }
    }

    class ItemViewHolder(val binding: DranoLorJhFishingDoubleDialogItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: JhFishingDoublePeerItem, mining: Boolean, onItemClick: (JhFishingDoublePeerItem) -> Unit) {
            ImageLoader.loadImage(binding.ivJhFishingDoubleItemAvatar, item.peer?.avatar, R.mipmap.friend_live_jh_pk_fishing_avatar_default, true)
            binding.tvJhFishingDoubleItemName.text = item.peer?.nickname
            // Mining mode shows mining_coin, otherwise fish_coin converted to Long. A null value
            // shows "+0".
            val value = if (mining) item.mining_coin ?: 0L
            else item.fish_coin?.toLong() ?: 0L
            binding.tvJhFishingDoubleItemCoin.text = "+$value"
            // 矿脉币图标不同，按场景切
            binding.ivJhFishingDoubleItemCoin.setImageResource(
                    if (mining) R.mipmap.friend_live_icon_jh_mining_coin else R.mipmap.friend_live_icon_jh_fishing_coin
            )
            // Listeners are set again on each bind, so a recycled holder always reports the item
            // it currently shows.
            binding.root.onSingleClick { onItemClick(item) }
            binding.tvJhFishingDoubleItemBind.onSingleClick { onItemClick(item) }
        }
    }


    companion object {
        const val TAG = "JhFishingDoubleDialog"
        const val MINING_TAG = "JhMiningDoubleDialog"

        // 倍数权益持续时间：24 小时
        private const val DOUBLE_WINDOW_MS = 24L * 60 * 60 * 1000
        private const val KEY_ITEMS_JSON = "items_json"
        private const val KEY_MINING = "mining"

        /**
         * The items go through JsonUtils.toJson here and JsonUtils.fromJson in parseItems, so the
         * item type must survive that round trip. If it does not, the dialog shows an empty list.
         */
        fun newInstance(items: List<JhFishingDoublePeerItem>, mining: Boolean = false): JhFishingDoubleDialog {
            val args = Bundle().apply {
                putString(KEY_ITEMS_JSON, JsonUtils.toJson(items))
                putBoolean(KEY_MINING, mining)
            }
            return JhFishingDoubleDialog().apply { arguments = args }
        }
    }
}
