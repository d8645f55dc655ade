/*
 * Shows a full-screen dialog whose hit button reads an opening label, an inline gold coin icon and
 * a coin cost taken from the live module config. onCreateView inflates the binding once and calls
 * initView, which builds that label through drawImg and getCOST_COIN and wires the buttons. The
 * caller supplies the confirm action with setPositiveBtn; hit runs it and then dismisses, while
 * close only dismisses.
 */
package com.cydanix.dranolor.dranolor_api.dialog.peldetia

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.env.AppInfo
import com.cydanix.feature.config.bean.AppConfiguration
import app.ids.DrawableIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogHitGoldBrickBinding
import com.daltavia.core.uikit.containers.BaseDialogFragment
import cyvanex.ConfigManager
import com.cydanix.DensityUtils
import ui.span.CenterImageSpan

/**
 * 砸金砖弹窗
 */
class PublicLiveHitGoldBrickDialog : BaseDialogFragment() {

    private var mBinding: PublicLiveDialogHitGoldBrickBinding? = null
    private var mPositiveAction: (() -> Unit)? = null
    private var COST_COIN = 5


    /**
     * Scales the given bitmap into a 15dp square and returns a builder holding "<img>" covered by
     * a centered image span, then a space. If the dp size comes out zero or less, an empty builder
     * is returned; a null giftBitmap still yields the span over a blank transparent square.
     */
    private fun drawImg(giftBitmap: Bitmap?): SpannableStringBuilder {
        val span = SpannableStringBuilder()
        val coinHeight = DensityUtils.dpToPx(15f)
        val coinWidth = DensityUtils.dpToPx(15f)
        if (coinWidth > 0) {
            // 注意，图片转drawable时，宽高属性必须有值
            val bitmap = Bitmap.createBitmap(coinWidth, coinHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            giftBitmap?.apply {
                val giftDrawable = BitmapDrawable(context?.resources, this)
                giftDrawable.bounds = Rect(0, 0, coinWidth, coinHeight)
                giftDrawable.draw(canvas)
            }
            // 用Canvas转成Bitmap, 进而转成drawable, 以ImageSpan图文混排方式显示
            span.append("<img>")
            val imgSpan = CenterImageSpan(AppInfo.requireContext(), bitmap)
            span.append(" ")
            // The span covers the five placeholder characters at the start of this builder and
            // moves with them when the caller appends the builder.
            span.setSpan(imgSpan, 0, "<img>".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return span
    }

    private fun getCOST_COIN(): Int {
        val config = ConfigManager.getModuleConfigLive()
            .get()
        // Falls back to 5 when the config or either nested field is null.
        return config?.red_packet_rain_cfg?.assisted_gold_val ?: 5
    }

    fun initView() {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mBinding?.tvHit?.apply {
            text = SpannableStringBuilder().append("开拍（")
                .append(
                    drawImg(
                        BitmapFactory.decodeResource(
                            this@PublicLiveHitGoldBrickDialog.context?.resources,
                            DrawableIds.ic_gold_coin
                        )
                    )
                )
                .append("${getCOST_COIN()})")
        }
        // The action runs before the dismiss; if setPositiveBtn was never called, tapping only
        // dismisses.
        mBinding?.tvHit?.setOnClickListener {
            mPositiveAction?.invoke()
            dismissAllowingStateLoss()
        }
        mBinding?.btnClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // An existing binding is reused, so the label and listeners are not rebuilt when the view
        // is created again.
        if (mBinding == null) {
            mBinding = PublicLiveDialogHitGoldBrickBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    fun setPositiveBtn(mPositiveAction: (() -> Unit)?): PublicLiveHitGoldBrickDialog {
        this.mPositiveAction = mPositiveAction
        return this
    }

}
