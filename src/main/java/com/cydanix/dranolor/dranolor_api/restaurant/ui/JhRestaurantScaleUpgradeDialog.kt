/*
 * Shows a full-screen dialog that lists scale tiers, each as a row with a highlighted title and a
 * description. In onCreateView the layout is inflated, bindTiers fills the tier container from the
 * live module config, and the dismiss handlers are wired. onStart then stretches the window to the
 * full screen and dims what lies behind it. Tapping the backdrop, the close icon or the confirm
 * button dismisses the dialog, while taps on the content panel are swallowed.
 */
package com.cydanix.dranolor.dranolor_api.restaurant.ui

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.core.DimenUtils
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.JhRestaurantClientConfig
import com.cydanix.dranolor.dranolor_api.databinding.DialogJhRestaurantScaleUpgradeBinding
import com.cydanix.dranolor.dranolor_api.databinding.ItemJhRestaurantScaleTierBinding
import com.daltavia.core.common.kotlin_ext.setOnSingleClickListener
import com.daltavia.core.uikit.containers.BaseDialogFragment
import cyvanex.ConfigManager

/** 规模档位说明弹窗。 */
class JhRestaurantScaleUpgradeDialog : BaseDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the destroyed view hierarchy is not
     * kept alive by the fragment.
     */
    private var binding: DialogJhRestaurantScaleUpgradeBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val b = DialogJhRestaurantScaleUpgradeBinding.inflate(inflater, container, false)
        binding = b
        bindTiers(b.layoutScaleTiers)
        // The root spans the whole window, so a tap on the dimmed area outside the content panel
        // dismisses the dialog.
        b.jhRestaurantScaleRoot.setOnSingleClickListener { dismissAllowingStateLoss() }
        b.jhRestaurantScaleContent.setOnSingleClickListener { /* 吃掉点击，避免穿透关闭 */ }
        b.ivScaleClose.setOnSingleClickListener { dismissAllowingStateLoss() }
        b.btnScaleKnow.setOnSingleClickListener { dismissAllowingStateLoss() }
        return b.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * A null background and zero decor padding let the layout itself cover the full screen, and
     * 0.5 dims the activity behind it at half strength.
     */
    override fun onStart() {
        dialog?.window?.run {
            setBackgroundDrawable(null)
            attributes?.gravity = Gravity.CENTER
            attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes?.dimAmount = 0.5f
            decorView?.setPadding(0, 0, 0, 0)
        }
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }

    /**
     * Removes any existing rows first, so binding again does not duplicate them. The default tiers
     * are used when there is no configuration, no restaurant config, or resolvedScaleTiers returns
     * null.
     */
    private fun bindTiers(container: LinearLayout) {
        container.removeAllViews()
        val configuration = ConfigManager.getModuleConfigLive().get() as AppConfiguration?
        val config = configuration?.jh_restaurant_client_config
        val tiers = config?.resolvedScaleTiers() ?: JhRestaurantClientConfig.defaultScaleTiers()
        val inflater = LayoutInflater.from(container.context)
        tiers.forEachIndexed { index, tier ->
            val row = ItemJhRestaurantScaleTierBinding.inflate(inflater, container, false)
            row.tvTitle.text = highlightPink(tier.titleText())
            row.tvDesc.text = tier.descText()
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            // Only rows after the first get the 8dp top margin, so spacing falls between rows and
            // not above the first.
            if (index > 0) {
                lp.topMargin = DimenUtils.dp(8)
            }
            container.addView(row.root, lp)
        }
    }

    /**
     * Colours and bolds every match in an opaque pink. For example, in "≥ 10" the whole "≥ 10"
     * matches, and in "3游戏麦位" the digits plus suffix match. The span end is range.last + 1 because
     * setSpan takes an exclusive end, so a match over indices 2..5 spans 2 to 6.
     */
    private fun highlightPink(raw: String): CharSequence {
        val spannable = SpannableString(raw)
        val pink = "≥\\s*\\d+|\\d+游戏麦位".toRegex()
        pink.findAll(raw).forEach { match ->
            spannable.setSpan(
                ForegroundColorSpan(0xFFFF488A.toInt()),
                match.range.first,
                match.range.last + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                match.range.first,
                match.range.last + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        return spannable
    }

    companion object {
        const val TAG = "JhRestaurantScaleUpgradeDialog"

        fun createInstance(): JhRestaurantScaleUpgradeDialog {
            return JhRestaurantScaleUpgradeDialog()
        }
    }
}
