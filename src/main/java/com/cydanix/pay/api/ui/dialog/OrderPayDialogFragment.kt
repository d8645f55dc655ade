/*
 * Shows a bottom payment dialog where the user picks Alipay or WeChat and pays for productId. The
 * public fields must be set before the view is built, because initView and bindTip read them only
 * once. selectedPayKey is the shared state: the method rows change it, refreshPayMethodUi draws it
 * and startPay hands it to the pay handler. A successful pay_result leads to onPaySuccess three
 * seconds later. Click and expose tracking and the gift success flow apply only when source equals
 * SOURCE_ONE_YUAN_GIFT.
 */
package com.cydanix.pay.api.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.pay.api.bean.PayMethod
import com.cydanix.pay.api.databinding.PayDialogOrderPayBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.common.utils.lifecycle.LifecycleEventBus
import com.daltavia.core.pay.bean.PayData
import com.daltavia.core.pay.common.bean.PayResult
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import app.model.ExtraSignal
import app.eventbus.EventBus
import app.eventbus.FlowEventBus
import app.util.isNullString
import app.env.ToastUtils
import app.analytics3.AnalysisSdk
import analytics.IdentityManager
import router.Router
import app.resources2.ResourceIdsSetC
import task.TaskRunner
import event.AnalyticsEvent
import lorlano.LorlaNo
import pay.module.PayApiModule
import pay.module.Backgrounds

/**
 * 订单支付弹窗：选择支付宝或微信后按 product_id 拉起支付。
 */
class OrderPayDialogFragment : BaseBottomDialogFragment() {
  companion object {
    private const val TAG = "OrderPayDialog"
    /**
     * Compared with source to turn on click and expose tracking and the gift refresh and success
     * dialog in onPaySuccess.
     */
    const val SOURCE_ONE_YUAN_GIFT = "one_yuan_gift"

    private const val POPUP_TYPE_ONE_YUAN_PAY = "one_yuan_pack_paymethod"

  }

  var productId: String? = null
  var price: String? = null
  var productTitle: String? = null
  var source: String? = null

  var scene: String? = null

  var tip: String? = null

  private var binding: PayDialogOrderPayBinding? = null
  private var selectedPayKey: String = PayMethod.alipay().key ?: "alipay"

  private fun bindTip() {
    // Uses the built-in tip when tip fails isNullString. In that default text "可直接提现" starts at
    // index 13, so characters 13 to 18 are colored. A custom tip without that phrase shows with no
    // span.
    val tipText = tip.takeUnless { it.isNullString() } ?: "支付后，¥1红包立即到账，可直接提现"
    val sp = SpannableString(tipText)
    val start = tipText.indexOf("可直接提现")
    if (start >= 0) {
      val end = start + "可直接提现".length
      sp.setSpan(ForegroundColorSpan(Color.parseColor("#FF4D4F")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    binding?.tvTip?.text = sp
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Router.inject runs here, before onCreateView, whose initView reads the public fields.
    setStyle(STYLE_NO_TITLE, ResourceIdsSetC.bottomDialogTheme)
    Router.inject(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // binding is inflated once and kept, so later onCreateView calls return the same root and do
    // not run initView again.
    if (binding == null) {
      binding = PayDialogOrderPayBinding.inflate(inflater, container, false)
      initView()
    }
    return binding?.root
  }

  private fun initView() {
    binding?.apply {
      tvTitle.text = productTitle.takeUnless { it.isNullString() } ?: "首充礼包"
      tvPrice.text = "¥ ${price.takeUnless { it.isNullString() } ?: "1"}"
      bindTip()
      refreshPayMethodUi()

      ivClose.setOnClickListener {
        sensorOneYuanPayClick("close")
        dismissAllowingStateLoss()
      }

      layoutAlipay.setOnClickListener {
        selectedPayKey = PayMethod.alipay().key ?: "alipay"
        refreshPayMethodUi()
      }
      layoutWechat.setOnClickListener {
        selectedPayKey = PayMethod.weixin().key ?: "weixin"
        refreshPayMethodUi()
      }

      btnPay.setOnClickListener(object : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View?) {
          sensorOneYuanPayClick("pay")
          startPay()
        }
      })
    }

    // Bound to viewLifecycleOwner. Every result is tracked, but only a successful one schedules
    // onPaySuccess after 3,000 ms.
    LifecycleEventBus.with<PayResult>("pay_result").observeEvent(false, viewLifecycleOwner) { payResult: PayResult ->
      PayApiModule.logger.i(TAG, "pay result success=${payResult.success}, source=$source")
      // 支付结果埋点
      AnalysisSdk.getService(IdentityManager::class.java)?.track(
          AnalyticsEvent("pay_result")
            .put("pay_object_type", "tcoin")
            .put("pay_succeed", payResult.success)
            .put("pay_method", payResult.payMethod)
            .put("pay_succeed_refer_scene", POPUP_TYPE_ONE_YUAN_PAY)
            .put("pay_succeed_scene", scene)
      )
      if (payResult.success) {
        TaskRunner.postDelayed(3_000L) {
          onPaySuccess()
        }
      }
    }
  }

  /**
   * For the one-yuan gift source, forces the gift cache to refresh, posts ExtraSignal on both
   * buses and opens the success dialog with scene or an empty string. In every case the dialog
   * then dismisses.
   */
  internal fun onPaySuccess() {
    if (source == SOURCE_ONE_YUAN_GIFT) {
      // 强制刷新一元礼包缓存，打开成功弹窗后关闭支付弹窗
      Router.build("/keepsake/get/cached_one_yuan_gift")
        .withParam("force_refresh", true)
        .navigate()
      EventBus.post(ExtraSignal())
      FlowEventBus.tryPost(ExtraSignal())
      Router.build("/keepsake/one_yuan_gift_success_dialog")
          .withParam("scene", scene.orEmpty())
          .navigate()
    }
    dismissAllowingStateLoss()
  }


  private fun refreshPayMethodUi() {
    // There are only two states: any key other than Alipay's shows WeChat as selected.
    val isAlipay = selectedPayKey == PayMethod.alipay().key
    binding?.ivAlipaySelected?.setImageResource(if (isAlipay) Backgrounds.iconSelected else Backgrounds.iconUnselected)
    binding?.ivWechatSelected?.setImageResource(if (isAlipay) Backgrounds.iconUnselected else Backgrounds.iconSelected)
  }

  private fun sensorOneYuanPayClick(content: String) {
    // attachment_id is added only when scene passes isNullString.
    if (source != SOURCE_ONE_YUAN_GIFT) return
    AnalysisSdk.getService(IdentityManager::class.java)?.track(
        AnalyticsEvent("common_popup_click").apply {
          put("\$title", POPUP_TYPE_ONE_YUAN_PAY)
          put("popup_type", POPUP_TYPE_ONE_YUAN_PAY)
          put("popup_button_content", content)
          if (!scene.isNullString()) {
            put("attachment_id", scene)
          }
        }
    )
  }

  /**
   * Has no source check of its own. onResume guards it, so an expose event is sent on each resume.
   */
  private fun sensorOneYuanPayExpose() {
    AnalysisSdk.getService(IdentityManager::class.java)?.track(
        AnalyticsEvent("common_popup_expose").apply {
          put("\$title", POPUP_TYPE_ONE_YUAN_PAY)
          put("popup_type", POPUP_TYPE_ONE_YUAN_PAY)
          if (!scene.isNullString()) {
            put("attachment_id", scene)
          }
        }
    )
  }

  override fun onResume() {
    super.onResume()
    if (source == SOURCE_ONE_YUAN_GIFT) {
      sensorOneYuanPayExpose()
    }
  }

  private fun startPay() {
    // Without a product id, only the toast shows and no pay handler is requested.
    if (productId.isNullString()) {
      ToastUtils.show("商品信息异常")
      return
    }
    PayApiModule.logger.i(TAG, "startPay:: productId=$productId, payKey=$selectedPayKey, source=$source")
    val payData = PayData().apply {
      product_id = productId
      // The qualified this is needed because inside apply a plain source would be PayData's own
      // property.
      source = this@OrderPayDialogFragment.source
    }
    // If no handler exists for selectedPayKey, the safe call skips payment without any message.
    LorlaNo.service.getPayHandler(activity, selectedPayKey)?.pay(payData)
  }
}
