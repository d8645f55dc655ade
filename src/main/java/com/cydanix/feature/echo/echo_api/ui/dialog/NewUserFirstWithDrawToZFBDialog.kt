/*
 * Shows a dialog with a new user's first withdrawal amount, converted from points, and buttons to
 * withdraw as "alipay" or, when a config switch allows it, "weixin". The caller sets the point
 * amount through bindData before the view is built, and initView formats it once and wires the
 * buttons. A withdraw button sets isGotoWithdraw, dismisses, and then routes to the points-to-cash
 * page. If that page reports success through its router callback, it routes on to the withdrawal
 * page. Any other dismissal makes onDismiss open the seven-day sign tip route, and the dialog's
 * exposure and each click are tracked as analytics popup events.
 */
package com.cydanix.feature.echo.echo_api.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.echo.echo_api.databinding.DialogNewUserFirstWithdrawToAliBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.model.NameShowBean
import cyvanex.ConfigManager
import task.TaskRunner
import app.analytics3.AnalysisSdk
import event.AnalyticsEvent
import analytics.IdentityManager
import app.eventbus.EventBus
import router.RouteBuilder
import router.Router
import com.daltavia.core.router.callback.RouterCallback

class NewUserFirstWithDrawToZFBDialog : BaseDialogFragment() {

    /**
     * Kept across view recreation and inflated only when null, so the exposure event fires once
     * per fragment instance rather than once per view.
     */
    private var mBinding: DialogNewUserFirstWithdrawToAliBinding? = null

    /**
     * Set through bindData before onViewCreated, because initView reads it only once for the
     * label; withDraw reads the value current at click time.
     */
    var amount: Long = 0
    /**
     * Becomes true only when a withdraw button is pressed; onDismiss checks it to decide whether
     * to open the sign tip route.
     */
    private var isGotoWithdraw: Boolean = false

    fun bindData(amount: Long) {
        this.amount = amount
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        Router.inject(this)
        if (mBinding == null) {
            mBinding = DialogNewUserFirstWithdrawToAliBinding
                .inflate(inflater, container, false)
            sensorExpose() // 埋点
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        initView()
    }

    private fun initView() {
        mBinding?.let {
            val configuration =
                ConfigManager.getActiveConfig().get() as AppConfiguration?
            val scoreToMoneyProportionJh =
                configuration?.tt_ab_switch?.score_to_money_proportion_jh ?: 3200
            // The amount is shown in points divided by the ratio, with one decimal: 6400 / 3200
            // gives "2.0", and 1000 / 3200 = 0.3125 gives "0.3". The decimal separator follows the
            // default locale.
            it.tvAmount.text =
                String.format("%.1f", amount.toFloat() / scoreToMoneyProportionJh)
            it.btnClose.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    sensorClick("quit")
                    dismissAllowingStateLoss()
                }
            })
            it.btnAlipay.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    sensorClick("zhifubao")
                    // Set before dismissing so that onDismiss sees it and skips the sign tip
                    // route.
                    isGotoWithdraw = true
                    dismissAllowingStateLoss()
                    withDraw("alipay")
                }
            })
            // When the config is missing, the switch defaults to false and the second button is
            // hidden.
            val config =
                ConfigManager.getConfigurationSnapshot().get() as AppConfiguration?
            val abWeixinWithdrawSwitch =
                config?.tt_ab_switch?.ab_weixin_withdraw_switch ?: false
            it.btnWeixin.visibility = if (!abWeixinWithdrawSwitch) View.GONE else View.VISIBLE
            it.btnWeixin.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    sensorClick("weixin")
                    isGotoWithdraw = true
                    dismissAllowingStateLoss()
                    withDraw("weixin")
                }
            })
        }
    }

    private fun sensorClick(content: String) {

        AnalysisSdk.getService(IdentityManager::class.java)?.track(
            AnalyticsEvent("common_popup_click").apply {
                put("\$title", "withdrawal_newfemale")
                put("popup_type", "withdrawal_newfemale")
                put("popup_button_content", content)
            }
        )
    }

    private fun sensorExpose() {
        AnalysisSdk.getService(IdentityManager::class.java)?.track(
            AnalyticsEvent("common_popup_expose").apply {
                put("\$title", "withdrawal_newfemale")
                put("popup_type", "withdrawal_newfemale")
            }
        )
    }

    private fun withDraw(type: String) {
        val obj =
            RouteBuilder.withParam(Router.build("/points/to/cash"), "points", amount)
                .navigate()
        // If navigate returns anything other than a RouterCallback, nothing further happens, and
        // that includes the delayed sign_tip post.
        @Suppress("UNCHECKED_CAST") val response = obj as? RouterCallback<Boolean>
        response?.setCallback { isWithDraw ->
            if (isWithDraw == true) {
                RouteBuilder.withParam(
                    RouteBuilder.withParam(
                        Router.build("/real/goto/withdraw"),
                        "with_draw_money", amount
                    ), "with_draw_type", type
                ).navigate()
            }
            // Runs whatever the callback result is, posting the sign_tip event 4000 ms after the
            // callback fires.
            TaskRunner.runDelayed(4000L) {
                EventBus.post(NameShowBean("sign_tip", false))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Closing by button, back press or outside touch all arrive here, so the sign tip opens
        // unless a withdraw button was used.
        if (!isGotoWithdraw) {
            Router.build("/new/user/sign_7days/tip").navigate()
        }
    }

    override fun onStart() {
        // Window attributes are changed before super.onStart so that the dialog shows centred,
        // full width, content height, with no background or padding. Back and outside touches can
        // cancel it.
        dialog?.window?.getAttributes()?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }
}
