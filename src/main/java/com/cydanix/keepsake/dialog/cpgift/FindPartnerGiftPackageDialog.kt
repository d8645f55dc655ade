/*
 * Shows a full-screen purchase dialog with up to four gift slots, the current and struck-through
 * original price, a discount label and a live countdown to the activity's end time. bindData must
 * run before the view is created, because onCreateView inflates the binding once and initView
 * reads mViewData only at that point. The buy button sends an async purchase; on success the
 * dialog closes, opens a route with force_refresh and posts a purchase event on two buses. A
 * main-looper runnable ticks once a second and dismisses the dialog when time runs out; onDismiss
 * clears it.
 */
package com.cydanix.keepsake.dialog.cpgift

import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.HttpClientManager
import app.intimacy.IntimacyApi
import com.cydanix.ViewUtils
import com.cydanix.keepsake.databinding.DialogFindPartnerGiftPackageBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.common.repo.BigRecomBody
import events.CpGiftPackagePurchasedEvent
import app.eventbus.EventBus
import app.eventbus.FlowEventBus
import httpcall.enqueueResult
import imageload.ImageLoader
import torrania.BigRecomReporter
import router.Router
import router.withParam
import app.clock.Clock
import app.env.ToastUtils
import keyboard.TrackingHelper
import app.util.isNullString

class FindPartnerGiftPackageDialog : CPGiftPackageActivityCommonDialog() {

    private var mBinding: DialogFindPartnerGiftPackageBinding? = null;

    private var mViewData: ViewData? = null
    /**
     * Placeholder only; startCountDown overwrites it from the end time before the first tick.
     */
    private var mCountDownSeconds = 5L
    private val mCountDownHandler = Handler(Looper.getMainLooper())
    private val countDownRunnable = object : Runnable {
        override fun run() {
            // Decrements before formatting, so the first tick shows one second less than computed.
            // With 90061 seconds left it shows 90060: day 1, hour 25 % 24 = 1, minute 1501 % 60 =
            // 1, second 0, giving "01:" "01" "01" "00".
            mCountDownSeconds--
            if (mCountDownSeconds >= 0) {
                val day = mCountDownSeconds / 60 / 60 / 24
                val hour = mCountDownSeconds / 60 / 60 % 24
                val minute = mCountDownSeconds / 60 % 60
                val second = mCountDownSeconds % 60
                mBinding?.let { binding ->
                    ViewUtils.setVisible(binding.tvTimeDays, day > 0)
                    // The days field is hidden when zero and its text is set only when shown, so
                    // under a day the display reads HH MM SS.
                    if (day > 0) {
                        binding.tvTimeDays.text = String.format("%02d:", day)
                    }
                    binding.tvTimeHours.text = String.format("%02d", hour)
                    binding.tvTimeMinutes.text = String.format("%02d", minute)
                    binding.tvTimeSeconds.text = String.format("%02d", second)
                }
                // Reschedules itself every 1000 ms, so the display counts ticks and does not
                // re-read the clock.
                mCountDownHandler.postDelayed(this, 1000);
            } else {
                // Reached once the value drops below zero; if the end time has already passed, the
                // very first tick dismisses the dialog.
                dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Turns the three outcomes into one flag: success is true, while a server error and a
     * transport failure both give false.
     */
    private fun apiPurchase(callback: (Boolean) -> Unit) {
        val purchaseCall = HttpClientManager.create(IntimacyApi::class.java).purchaseAssetActivity()
        purchaseCall.enqueueResult {
            onSuccess { call, data ->
                callback(true);
            }

            onError { call, error ->
                callback(false);
            }

            onFailure { call, throwable ->
                callback(false);
            }
        };
    }

    private fun initView() {
        // Back press and outside taps cannot close the dialog; only the close button, a successful
        // purchase or the countdown can.
        isCancelable = false

        // Each of the four slots follows one pattern: visible with icon, name and price when its
        // gift is present, otherwise GONE. The label image is shown only when label_url is a
        // non-null string.
        mBinding?.let { binding ->
            mViewData?.firstGift?.let { firstGift ->
                binding.layoutGiftFirst.visibility = View.VISIBLE
                ImageLoader.load(binding.ivGiftIconFirst, firstGift.icon_url)
                if (!isNullString(firstGift.label_url)) {
                    binding.ivGiftLabelFirst.visibility = View.VISIBLE
                    ImageLoader.load(binding.ivGiftLabelFirst, firstGift.label_url)
                }
                // Puts the name and the duration text on two lines of a single view.
                binding.tvGiftNameFirst.text = "${firstGift.name}\n${firstGift.count_time_desc}"
                binding.tvGiftPriceFirst.text = firstGift.price.toString()
            } ?: run {
                binding.layoutGiftFirst.visibility = View.GONE
            }

            mViewData?.secondGift?.let { secondGift ->
                binding.layoutGiftSecond.visibility = View.VISIBLE
                ImageLoader.load(binding.ivGiftIconSecond, secondGift.icon_url)
                if (!isNullString(secondGift.label_url)) {
                    binding.ivGiftLabelSecond.visibility = View.VISIBLE
                    ImageLoader.load(binding.ivGiftLabelSecond, secondGift.label_url)
                }
                binding.tvGiftNameSecond.text = "${secondGift.name}\n${secondGift.count_time_desc}"
                binding.tvGiftPriceSecond.text = secondGift.price.toString()
            } ?: run {
                binding.layoutGiftSecond.visibility = View.GONE
            }

            mViewData?.thirdGift?.let { thirdGift ->
                binding.layoutGiftThird.visibility = View.VISIBLE
                ImageLoader.load(binding.ivGiftIconThird, thirdGift.icon_url)
                if (!isNullString(thirdGift.label_url)) {
                    binding.ivGiftLabelThird.visibility = View.VISIBLE
                    ImageLoader.load(binding.ivGiftLabelThird, thirdGift.label_url)
                }
                binding.tvGiftNameThird.text = "${thirdGift.name}\n${thirdGift.count_time_desc}"
                binding.tvGiftPriceThird.text = thirdGift.price.toString()
            } ?: run {
                binding.layoutGiftThird.visibility = View.GONE
            }

            mViewData?.fourthGift?.let { fourthGift ->
                binding.layoutGiftFourth.visibility = View.VISIBLE
                ImageLoader.load(binding.ivGiftIconFourth, fourthGift.icon_url)
                if (!isNullString(fourthGift.label_url)) {
                    binding.ivGiftLabelFourth.visibility = View.VISIBLE
                    ImageLoader.load(binding.ivGiftLabelFourth, fourthGift.label_url)
                }
                binding.tvGiftNameFourth.text = "${fourthGift.name}\n${fourthGift.count_time_desc}"
                binding.tvGiftPriceFourth.text = fourthGift.price.toString()
            } ?: run {
                binding.layoutGiftFourth.visibility = View.GONE
            }

            binding.tvCurrentPrice.text = "${mViewData?.currentPrice}银币"
            binding.tvOriginalPrice.text = "原价：${mViewData?.originalPrice}银币"
            // ORs the strike-through flag into the existing paint flags so other flags are kept.
            binding.tvOriginalPrice.paintFlags = binding.tvOriginalPrice.paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)
            binding.tvDiscount.text = mViewData?.discountText.toString()

            binding.ivClose.setOnClickListener {
                val data = BigRecomBody()
                data.scene = 10
                data.operation = 6
                BigRecomReporter.reportBigRecom(data)
                TrackingHelper.track(page = "find_partner_gift", element = "close")
                dismissAllowingStateLoss()
            }

            binding.btnBuy.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The request is async; the report and tracking below run right away, before
                    // the result arrives. A false result changes nothing on screen.
                    apiPurchase {
                        if (it) {
                            ToastUtils.show("购买成功")
                            // Dismisses first, then opens the cached gift-package route with
                            // force_refresh.
                            dismissAllowingStateLoss()
                            Router.build("/keepsake/get/cached_cp_gift_package")
                                .withParam("force_refresh", true)
                                .navigate();
                            // Posts the same event type to both buses so subscribers on either one
                            // are notified.
                            EventBus.post(CpGiftPackagePurchasedEvent())
                            FlowEventBus.tryPost(CpGiftPackagePurchasedEvent())
                        }
                    }

                    val data = BigRecomBody()
                    data.scene = 10
                    data.operation = 4
                    BigRecomReporter.reportBigRecom(data)
                    TrackingHelper.track(page = "find_partner_gift", element = "buy")
                }
            })

            startCountDown()
        }
    }

    private fun startCountDown() {
        // Remaining seconds until the activity ends
        mCountDownSeconds = (mViewData?.endTime ?: 0L) - Clock.currentTimeMillis() / 1000
        // Removing any queued tick first keeps a second call from running two runnables and
        // counting at double speed.
        mCountDownHandler.removeCallbacks(countDownRunnable)
        mCountDownHandler.post(countDownRunnable)
    }

    private fun stopCountDown() {
        // Clears every pending message on this handler; the countdown runnable is the only thing
        // posted to it.
        mCountDownHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Only stores the data; views already built are not refreshed.
     */
    override fun bindData(viewData: ViewData) {
        this.mViewData = viewData
    }

    override fun onStart() {
        super.onStart()
        // Called in onStart, after the dialog window exists, so the window can be stretched to
        // fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.register(this)

        // The binding is kept across view recreation, so initView and the scene-10 operation-3
        // report run only on the first inflation.
        if (mBinding == null) {
            mBinding = DialogFindPartnerGiftPackageBinding.inflate(inflater, container, false)
            initView()

            val data = BigRecomBody()
            data.scene = 10
            data.operation = 3
            BigRecomReporter.reportBigRecom(data)
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        TrackingHelper.trackPageView(page = "find_partner_gift")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sends the same scene and operation values as the report made at first inflation.
        val data = BigRecomBody()
        data.scene = 10
        data.operation = 3
        BigRecomReporter.reportBigRecom(data)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops the self-reposting tick so it does not keep running after the dialog is gone.
        stopCountDown()
    }
}
