/*
 * Shows a new-user red packet dialog with the bound point amount converted to money and a receive
 * button. It reports a BigRecomBody with scene 8 at three moments: operation 2 when the binding is
 * first inflated, 4 when receive is clicked and 3 in onDestroy. Analytics popup events go out on
 * each view creation and on the receive click. Every dismissal opens the reward animation route.
 */
package com.cydanix.feature.echo.echo_api.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.echo.echo_api.databinding.DialogNewUserRedPacketBinding
import com.daltavia.core.common.repo.BigRecomBody
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.common.listeners.NoDoubleClickListener
import cyvanex.ConfigManager
import app.analytics3.AnalysisSdk
import event.AnalyticsEvent
import analytics.IdentityManager
import torrania.BigRecomReporter
import router.Router

open class NewUserRedPacketDialog : BaseDialogFragment() {

    /**
     * Inflated only when null, so the operation 2 report runs once per fragment instance.
     */
    private var mBinding: DialogNewUserRedPacketBinding? = null
    /**
     * Must be set through bindData before onViewCreated, because initView formats it only once.
     */
    var amount: Long = 0

    fun bindData(amount: Long) {
        this.amount = amount
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        if (mBinding == null) {
            mBinding = DialogNewUserRedPacketBinding
                .inflate(inflater, container, false)
            // Makes the dialog window full width and content height at the same time as the first
            // inflate.
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            BigRecomReporter.reportBigRecom(
                BigRecomBody().apply {
                    scene = 8
                    operation = 2
                }
            )
        }
        return mBinding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal with no condition, whether from the receive button or otherwise.
        Router.open("/on/mic/red_packet/get_reward/anim")
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        initView()
        // Runs on each view creation, unlike the operation 2 report, which runs only on the first
        // inflate.
        popupExpose()
    }

    fun popupExpose(){
        AnalysisSdk.getService(IdentityManager::class.java)?.track(
            AnalyticsEvent("common_popup_expose")
                .put("\$title", "")
                .put("popup_type", "mic_redbag_new")
        )
    }

    private fun initView() {
        mBinding?.let {

            it.btnReceive.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The click is tracked first, then the dialog is dismissed, which triggers the
                    // reward route, and then operation 4 is reported.
                    commonPopupClick()
                    dismissAllowingStateLoss()
                    BigRecomReporter.reportBigRecom(
                        BigRecomBody().apply {
                            scene = 8
                            operation = 4
                        }
                    )
                }
            })

            val configuration =
                ConfigManager.getActiveConfig().get() as AppConfiguration?
            val scoreToMoneyProportionJh =
                configuration?.tt_ab_switch?.score_to_money_proportion_jh ?: 3200
            // Uses the same conversion as the withdrawal dialog: 6400 points with the default
            // ratio of 3200 gives "2.0".
            it.tvAmount.text =
                String.format("%.1f", amount.toFloat() / scoreToMoneyProportionJh)
            it.tvMessage.text = "恭喜获得新人专属红包"

        }
    }

    fun commonPopupClick(){
        AnalysisSdk.getService(IdentityManager::class.java)?.track(
            AnalyticsEvent("common_popup_click")
                .put("\$title", "")
                .put("popup_type", "mic_redbag_new")
                .put("popup_button_content", "receive")
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reported whether or not receive was clicked, so a received packet yields operations 2, 4
        // and 3 in that order.
        BigRecomReporter.reportBigRecom(
            BigRecomBody().apply {
                scene = 8
                operation = 3
            }
        )
    }
}
