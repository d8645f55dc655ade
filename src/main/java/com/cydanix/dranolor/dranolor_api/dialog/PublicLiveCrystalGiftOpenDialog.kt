/*
 * Shows the rewards from opening a crystal as a dialog that closes itself. Up to four top reward
 * rows are picked from the gift list by `desc`. When the fish basket holds an item with a positive
 * quantity or a non-blank name, a richer layout also shows a basket summary, a grid of up to nine
 * fish and a remaining-chances line. `bindData` must run before the view is created, because
 * `onCreateView` picks and binds the layout only once. Either layout then starts a countdown on a
 * main-thread handler, which `onDestroy` clears.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView

import com.cydanix.hide
import com.cydanix.show
import com.cydanix.core.common.data.gift.FishBasket
import com.cydanix.core.common.data.gift.FishBasketItem
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveCrystalGiftOpenLegacyViewBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveCrystalGiftOpenViewBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment

import imageload.ImageLoader

import app.env.TicketTextReplacer

class PublicLiveCrystalGiftOpenDialog : BaseDialogFragment() {

    companion object {
        /**
         * Public so callers can match the fishing ticket entry; both layouts look up their ticket
         * row with it.
         */
        const val DESC_FISHING_TICKET = "fishing_ticket"
        private const val HIGHLIGHT_GOLD = "#FFFF66"
    }

    private var mBinding: PublicLiveCrystalGiftOpenViewBinding? = null
    private var mLegacyBinding: PublicLiveCrystalGiftOpenLegacyViewBinding? = null
    private var mData: List<Gift>? = null
    private var mFishBasket: FishBasket? = null
    private var mCountDownSeconds = 3
    private val mCountDownHandler = Handler(Looper.getMainLooper())

    private val countDownRunnable = object : Runnable {
        override fun run() {
            // Whichever binding was inflated supplies the timer view; with neither, only the text
            // update is skipped and the countdown still runs.
            val tvTimer = mBinding?.tvCountDown ?: mLegacyBinding?.tvCountDown
            tvTimer?.text = "${mCountDownSeconds}s后自动关闭"
            // Starting from 3, the ticks show 3, 2, 1 and 0 one second apart, then the value
            // reaches -1 and the dialog dismisses about three seconds after start.
            mCountDownSeconds--
            if (mCountDownSeconds >= 0) {
                mCountDownHandler.postDelayed(this, 1000)
            } else {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(STYLE_NORMAL, R.style.PublicLiveCrystalGiftOpenDialogStyle)
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // Bindings survive view recreation, so the layout choice and binding happen once and later
        // calls return the same root.
        if (mBinding == null && mLegacyBinding == null) {
            // This is the same test `bindFishBasket` uses to filter items, so the basket layout is
            // chosen exactly when at least one fish cell will be shown.
            val hasFishBasket = mFishBasket?.items?.let {
                it.isNotEmpty() && it.any { item -> item.quantity > 0 || !item.name.isNullOrBlank() }
            } ?: false

            if (hasFishBasket) {
                mBinding = PublicLiveCrystalGiftOpenViewBinding.inflate(inflater, container, false)
                initView()
            } else {
                mLegacyBinding = PublicLiveCrystalGiftOpenLegacyViewBinding.inflate(inflater, container, false)
                initLegacyView()
            }
        }
        return mBinding?.root ?: mLegacyBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending ticks so no dismiss is posted after the fragment is destroyed.
        stopCountDown()
    }

    /**
     * The stored values are read only when the view is first built, so calling this later has no
     * visible effect.
     */
    fun bindData(data: List<Gift>?, fishBasket: FishBasket? = null) {
        mData = data
        mFishBasket = fishBasket
    }

    private fun initView() {
        mBinding?.apply {
            // 普通礼物
            val tvNormalDesc = mData?.find { it.desc == "normal_gift" }
            // Each row formats the count differently; for `gift_count` 5 the rows show "x5", "x5",
            // "+5" and "次数+5".
            bindTopGift(layoutGift1, ivGift1, tvGift1, tvPrice1, tvNormalDesc) {
                tvPrice1.text = "x${it.gift_count}"
            }

            // 鱼票
            val tvFishingDesc = mData?.find { it.desc == DESC_FISHING_TICKET }
            bindTopGift(layoutGift4, ivGift4, tvGift4, tvPrice4, tvFishingDesc) {
                tvGift4.text = TicketTextReplacer.replaceFishingTicket(it.name)
                tvPrice4.text = "x${it.gift_count}"
            }

            val tvPetFace = mData?.find { it.desc == "pet_face_value" }
            bindTopGift(layoutGift2, ivGift2, tvGift2, tvPrice2, tvPetFace) {
                tvPrice2.text = "+${it.gift_count}"
            }

            val tvPetMagic = mData?.find { it.desc == "pet_magic_value" }
            bindTopGift(layoutGift3, ivGift3, tvGift3, tvPrice3, tvPetMagic) {
                tvPrice3.text = "次数+${it.gift_count}"
            }

            // 绑定鱼筐信息
            bindFishBasket(mFishBasket)
        }

        // 开始3秒倒计时
        startCountDown()
    }

    private fun bindFishBasket(basket: FishBasket?) {
        val binding = mBinding ?: return
        // Drops items that have both a non-positive quantity and a blank name, for example
        // quantity 0 with a null name.
        val actualItems = basket?.items?.filter {
            it.quantity > 0 || !it.name.isNullOrBlank()
        }
        if (basket == null || actualItems.isNullOrEmpty()) {
            binding.layoutFishSummary.hide()
            binding.layoutFishDivider.hide()
            binding.layoutFishBasketItems.hide()
            binding.tvFishBasketRemain.hide()
            // Also clears cells left from an earlier call, so a hidden grid holds no stale views.
            binding.layoutFishBasketItems.removeAllViews()
            return
        }

        // The summary icon comes from the first kept item; a null or blank icon falls back to the
        // default drawable.
        val firstIcon = actualItems.firstOrNull()?.icon
        binding.layoutFishSummary.show()
        if (firstIcon.isNullOrBlank()) {
            binding.ivFishSummary.setImageResource(R.drawable.ic_fish_basket_default)
        } else {
            ImageLoader.loadImage(binding.ivFishSummary, firstIcon)
        }
        binding.tvFishSummaryName.text = "一筐鱼"
        // A positive server total wins; otherwise the quantities are summed with negatives clamped
        // to 0, so 3, -1 and 2 give 5.
        val displayTotalCount = if (basket.total_fish_count > 0) {
            basket.total_fish_count
        } else {
            actualItems.sumOf { it.quantity.coerceAtLeast(0).toLong() }
        }
        binding.tvFishSummaryCount.text = "x${displayTotalCount}条"

        binding.layoutFishDivider.show()
        binding.layoutFishBasketItems.show()
        // Clears the grid before adding cells so repeated calls don't duplicate them.
        binding.layoutFishBasketItems.removeAllViews()
        val inflater = LayoutInflater.from(binding.root.context)
        // Converts 8dp to pixels, for example a density of 2.75 gives 22.
        val spacingPx = (8 * binding.root.resources.displayMetrics.density).toInt()
        // At most nine cells fill a 3×3 grid; any further items are not shown.
        actualItems.take(9).forEachIndexed { index, item ->
            bindFishCell(inflater, binding.layoutFishBasketItems, item, index, spacingPx)
        }

        // A negative count is shown as 0.
        val remain = basket.remaining_chances.coerceAtLeast(0)
        binding.tvFishBasketRemain.show()
        binding.tvFishBasketRemain.text = buildRemainSpannable(remain)
    }

    private fun bindFishCell(
        inflater: LayoutInflater,
        layout: GridLayout,
        item: FishBasketItem,
        index: Int,
        spacingPx: Int
    ) {
        val cell = inflater.inflate(R.layout.item_public_live_crystal_fish_cell, layout, false)
        val params = GridLayout.LayoutParams().apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Index 4 lands in row 1, column 1. A right margin is set only on the first two
            // columns and a top margin only from the second row on, so the spacing falls only
            // between cells.
            columnSpec = GridLayout.spec(index % 3)
            rowSpec = GridLayout.spec(index / 3)
            setGravity(Gravity.CENTER)
            if (index % 3 < 2) {
                rightMargin = spacingPx
            }
            if (index >= 3) {
                topMargin = spacingPx
            }
        }
        cell.layoutParams = params
        val icon = cell.findViewById<ImageView>(R.id.iv_fish_icon)
        val count = cell.findViewById<TextView>(R.id.tv_fish_count)
        // Unlike the summary icon, a missing cell icon gets no default drawable.
        ImageLoader.loadImage(icon, item.icon)
        count.text = "x${item.quantity.coerceAtLeast(0)}条"
        layout.addView(cell)
    }

    private fun initLegacyView() {
        mLegacyBinding?.apply {
            // 普通礼物
            val tvNormalDesc = mData?.find { it.desc == "normal_gift" }
            bindTopGift(layoutGift1, ivGift1, tvGift1, tvPrice1, tvNormalDesc) {
                // The legacy normal row shows the bare count, with no "x" prefix.
                tvPrice1.text = it.gift_count.toString()
            }

            // 鱼票
            val tvFishingDesc = mData?.find { it.desc == DESC_FISHING_TICKET }
            bindTopGift(layoutGift4, ivGift4, tvGift4, tvPrice4, tvFishingDesc) {
                tvGift4.text = TicketTextReplacer.replaceFishingTicket(it.name)
                tvPrice4.text = "x${it.gift_count}"
            }

            val tvPetFace = mData?.find { it.desc == "pet_face_value" }
            bindTopGift(layoutGift2, ivGift2, tvGift2, tvPrice2, tvPetFace) {
                tvPrice2.text = "+${it.gift_count}"
            }

            val tvPetMagic = mData?.find { it.desc == "pet_magic_value" }
            bindTopGift(layoutGift3, ivGift3, tvGift3, tvPrice3, tvPetMagic) {
                tvPrice3.text = "次数+${it.gift_count}"
            }
        }

        // 开始3秒倒计时
        startCountDown()
    }

    /**
     * 绑定顶部礼物信息
     */
    private fun bindTopGift(
        container: View,
        imgIcon: ImageView,
        nameText: TextView,
        countText: TextView,
        data: Gift?,
        setCountText: (Gift) -> Unit
    ) {
        // With no matching gift the whole row container is hidden.
        if (data == null) {
            container.hide()
        } else {
            container.show()
            imgIcon.let { ImageLoader.loadImage(it, data.icon_url) }
            nameText.text = data.name
            // The callback sets the caller's own count format and, for the ticket row, replaces
            // the name set just above.
            setCountText(data)
        }
    }

    private fun buildRemainSpannable(remainingChances: Int): CharSequence {
        // Both numbers sit between fixed words that `highlightNumber` searches for.
        val fullText = "今日家族开水晶获得1筐鱼，机会剩余${remainingChances}次"
        val span = SpannableString(fullText)
        val highlightColor = Color.parseColor(HIGHLIGHT_GOLD)
        // "获得" starts at index 7, so the number starts at 9, and "筐" is at 10; the span therefore
        // covers only the "1".
        highlightNumber(span, fullText, "获得", "筐", highlightColor)
        highlightNumber(span, fullText, "剩余", "次", highlightColor)
        return span
    }

    private fun highlightNumber(
        span: SpannableString,
        fullText: String,
        prefix: String,
        suffix: String,
        color: Int
    ) {
        // Uses the first occurrence of the prefix, then looks for the suffix only after the number
        // starts.
        val start = fullText.indexOf(prefix)
        if (start < 0) return
        val numberStart = start + prefix.length
        val numberEnd = fullText.indexOf(suffix, numberStart)
        // This also covers a missing suffix (-1) and an empty number between prefix and suffix.
        if (numberEnd <= numberStart) return
        span.setSpan(
            ForegroundColorSpan(color),
            numberStart,
            numberEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * 开始3秒倒计时
     */
    private fun startCountDown() {
        // Removing first keeps a single chain of ticks even if this is called again.
        mCountDownHandler.removeCallbacks(countDownRunnable)
        mCountDownHandler.post(countDownRunnable)
    }

    /**
     * 停止倒计时
     */
    private fun stopCountDown() {
        // A null token removes every callback and message on this handler, including the
        // countdown.
        mCountDownHandler.removeCallbacksAndMessages(null)
    }

}
