/*
 * Shows a full-screen gift-package offer that the user cannot cancel by back press or outside
 * touch. It lists up to three gifts and an optional fishing gift, runs a countdown that updates
 * once per second, and sends the buy button to a payment dialog. The caller passes a DialogData
 * through bindData before the view is created. onCreateView then inflates the layout once, and
 * initView binds the gifts, starts the countdown and subscribes for a purchase signal. The dialog
 * closes on the close button, when the countdown ends, or on any ExtraSignal event, and it tracks
 * click and exposure analytics events.
 */
package com.cydanix.keepsake.dialog.cpgift

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface
import com.cydanix.show
import com.cydanix.feature.common.bean.bean.ActivityGift
import com.cydanix.keepsake.KeepsakeDrawable
import com.cydanix.keepsake.databinding.DialogOneYuanGiftPackageBinding
import com.cydanix.keepsake.databinding.ItemOneYuanGiftBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import event.AnalyticsEvent
import tracker.AnalyticsTracker
import app.analytics3.AnalysisSdk
import androidx.lifecycle.lifecycleScope
import com.daltavia.core.common.kotlin_ext.launchSafely
import app.env.TicketTextReplacer
import app.env.ToastUtils
import app.eventbus.FlowEventBus
import imageload.ImageLoader
import app.model.ExtraSignal
import router.Router
import app.clock.Clock
import app.util.isNullString

class OneYuanGiftPackageDialog : BaseDialogFragment() {

    private var mBinding: DialogOneYuanGiftPackageBinding? = null
    /**
     * Read by initView and each later step, so bindData must run before onCreateView; otherwise
     * gifts, countdown and price fall back to their defaults.
     */
    private var mViewData: DialogData? = null

    /**
     * Remaining seconds, set by startCountDown and decremented once per tick.
     */
    private var mCountDownSeconds = 0L
    private val mCountDownHandler = Handler(Looper.getMainLooper())
    private val countDownRunnable = object : Runnable {
        override fun run() {
            // Example: 3725 shows 01:02:05. The value 0 still gets a 00:00:00 tick, so a start of
            // N shows N+1 ticks, and the tick after the counter reaches -1 dismisses.
            if (mCountDownSeconds >= 0) {
                val h = mCountDownSeconds / 3600
                val m = (mCountDownSeconds % 3600) / 60
                val s = mCountDownSeconds % 60
                mBinding?.tvCountDown?.text =
                    String.format("%02d:%02d:%02d", h, m, s)
                // The runnable posts itself again on the main looper, one second later.
                mCountDownSeconds--
                mCountDownHandler.postDelayed(this, 1000L)
            } else {
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        /** 渔猎券 */
        const val GIFT_CATEGORY_FISHING = 24
        /** 红包类 */
        const val GIFT_CATEGORY_RED_PACKET = 25
        /**
         * Sent as both $title and popup_type in every analytics event.
         */
        private const val POPUP_TYPE = "one_yuan_pack"
    }

    data class DialogData(
        val deadLineTime: Long = 0L,
        val endCountdown: Long? = null,
        val gifts: List<ActivityGift> = emptyList(),
        val fishingGift: ActivityGift? = null,
        /** 支付价格 */
        val price: Int? = 1,
        /** 商品 ID，用于拉起支付 */
        val productId: String? = null,
        /** 场景，用于埋点 */
        val scene: String? = null,
    )

    fun bindData(data: DialogData?) {
        mViewData = data
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept when the view is recreated, so initView runs once per fragment
        // instance.
        if (mBinding == null) {
            mBinding = DialogOneYuanGiftPackageBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // The window is stretched to full width and height on every start.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    private fun initView() {
        // Only the close button, the end of the countdown or a purchase signal can close the
        // dialog.
        isCancelable = false
        mBinding?.run {
            closeButton.setOnClickListener {
                sensorClick("close")
                this@OneYuanGiftPackageDialog.dismissAllowingStateLoss()
            }
            buyButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    sensorClick("buy")
                    openOrderPayDialog()
                }
            })
            bindGifts()
            startCountDown()
        }
        observePurchaseSuccess()
    }

    /**
     * 购买成功后关闭对话框
     */
    private fun observePurchaseSuccess() {
        lifecycleScope.launchSafely {
            // Any ExtraSignal closes the dialog, whatever it contains; collection runs in the
            // fragment's lifecycleScope.
            FlowEventBus.subscribe(ExtraSignal::class).collect {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun openOrderPayDialog() {
        val productId = mViewData?.productId
        // Without a product id, a toast is shown and the payment dialog is not opened.
        if (productId.isNullString()) {
            ToastUtils.showToast("商品信息异常")
            return
        }
        // A null price becomes "1", and the price is passed to the route as a string.
        val price = (mViewData?.price ?: 1).toString()
        Router.build("/pay/order_pay_dialog")
            .withString("product_id", productId)
            .withString("price", price)
            .withString("title", "首充礼包")
            .withString("source", "one_yuan_gift")
            .withString("scene", mViewData?.scene ?: "")
            .navigation()
    }

    private fun bindGifts() {
        val binding = mBinding ?: return
        val gifts = mViewData?.gifts ?: emptyList()

        // Only the first three gifts are bound. An empty slot is made INVISIBLE, so it still takes
        // its space: with two gifts, the third slot is hidden but keeps the row spacing.
        bindGiftItem(binding.giftItem1, gifts.getOrNull(0))
        bindGiftItem(binding.giftItem2, gifts.getOrNull(1))
        bindGiftItem(binding.giftItem3, gifts.getOrNull(2))

        val fishingGift = mViewData?.fishingGift
        if (fishingGift != null) {
            binding.layoutFishing.show()
            binding.tvFishingTitle.text = formatGiftTitle(fishingGift)
        } else {
            // The fishing section is removed from the layout, unlike an empty gift slot.
            binding.layoutFishing.visibility = View.GONE
        }
    }

    private fun bindGiftItem(binding: ItemOneYuanGiftBinding, gift: ActivityGift?) {
        if (gift == null) {
            binding.root.visibility = View.INVISIBLE
            return
        }
        binding.root.visibility = View.VISIBLE
        // Category 25 gets the red-packet background, the tag, and a placeholder image when
        // icon_url fails the isNullString check. Any other category, including 24, gets the normal
        // styling.
        when (gift.gift_category) {
            GIFT_CATEGORY_RED_PACKET -> {
                binding.root.setBackgroundResource(KeepsakeDrawable.bg_gift_red_packet)
                binding.tagView.visibility = View.VISIBLE
                if (gift.icon_url.isNullString().not()) {
                    ImageLoader.load(binding.ivIcon, gift.icon_url)
                } else {
                    binding.ivIcon.setImageResource(KeepsakeDrawable.img_gift_placeholder)
                }
                binding.tvTitle.text = formatGiftTitle(gift)
            }
            else -> {
                binding.root.setBackgroundResource(KeepsakeDrawable.bg_gift_normal)
                binding.tagView.visibility = View.GONE
                ImageLoader.load(binding.ivIcon, gift.icon_url)
                binding.tvTitle.text = formatGiftTitle(gift)
            }
        }
    }

    private fun formatGiftTitle(gift: ActivityGift): String {
        // The name goes through the replacer, count_time_desc is appended, and the joined string
        // goes through the replacer again.
        val name = TicketTextReplacer.replaceFishingTicket(gift.name)
        val countTime = gift.count_time_desc
        return TicketTextReplacer.replaceFishingTicket("$name$countTime")
    }

    private fun sensorClick(buttonName: String) {
        AnalyticsEvent("common_popup_click")
            .apply {
                put("\$title", POPUP_TYPE)
                put("popup_type", POPUP_TYPE)
                put("popup_button_content", buttonName)
                // attachment_id is added only when scene is present and passes the isNullString
                // check.
                mViewData?.scene?.takeIf { !it.isNullString() }?.let {
                    put("attachment_id", it)
                }
            }
            .let { AnalysisSdk.getService(AnalyticsTracker::class.java)?.track(it) }
    }

    private fun sensorExpose() {
        AnalyticsEvent("common_popup_expose")
            .apply {
                put("\$title", POPUP_TYPE)
                put("popup_type", POPUP_TYPE)
                mViewData?.scene?.takeIf { !it.isNullString() }?.let {
                    put("attachment_id", it)
                }
            }
            .let { AnalysisSdk.getService(AnalyticsTracker::class.java)?.track(it) }
    }

    override fun onResume() {
        super.onResume()
        // An exposure event is sent on every resume, not only on first display.
        sensorExpose()
    }

    private fun startCountDown() {
        // endCountdown is used when it is positive. Otherwise the time is deadLineTime minus
        // Clock.now()/1000; for example 1000 − 990000/1000 = 10 seconds. A negative result
        // dismisses the dialog on the first tick.
        val endTime = mViewData?.endCountdown
            ?.takeIf { it > 0 }
            ?: ((mViewData?.deadLineTime ?: 0L) - Clock.now() / 1000)
        mCountDownSeconds = endTime
        // Any pending tick is removed first, so two runnables never decrement the same counter.
        mCountDownHandler.removeCallbacks(countDownRunnable)
        mCountDownHandler.post(countDownRunnable)
    }

    private fun stopCountDown() {
        // Clears every callback on this handler, so no tick runs after dismissal.
        mCountDownHandler.removeCallbacksAndMessages(null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        stopCountDown()
    }

}
