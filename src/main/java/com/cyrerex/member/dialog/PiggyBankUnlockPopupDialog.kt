/*
 * A dialog fragment that tells the user how much a piggy bank has unlocked today and when it
 * arrives. newInstance puts the message in the arguments, and the data property reads it back
 * lazily. onCreateView inflates once and binds two texts: the task description and a styled line
 * with the amount, a coin icon and the arrival text. The close button and the content frame both
 * dismiss the dialog. onStart makes the window full-screen, transparent and cancelable by touching
 * outside.
 */
package com.cyrerex.member.dialog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.cyrerex.member.bean.PiggyBankUnlockData
import com.cyrerex.member.bean.PiggyBankUnlockPopupMsg
import com.cydanix.member.api.databinding.DialogPiggyBankUnlockPopupBinding
import com.daltavia.core.common.kotlin_ext.onSafeClick
import com.daltavia.core.uikit.containers.BaseDialogFragment
import app.kit.dp
import resources.R
import ui.span.CenterImageSpan

class PiggyBankUnlockPopupDialog : BaseDialogFragment() {
    companion object {
        fun newInstance(msg: PiggyBankUnlockPopupMsg): PiggyBankUnlockPopupDialog {
            return PiggyBankUnlockPopupDialog().apply {
                arguments = Bundle().apply { putSerializable(KEY_DATA, msg) }
            }
        }

        private const val KEY_DATA = "key_data"
        private const val AMOUNT_COLOR = "#F82773"
    }

    private var mBinding: DialogPiggyBankUnlockPopupBinding? = null

    /**
     * Accepts either a wrapping PiggyBankUnlockPopupMsg or a bare PiggyBankUnlockData; any other
     * value gives null, and the text falls back to defaults.
     */
    private val data: PiggyBankUnlockData? by lazy {
        arguments?.getSerializable(KEY_DATA)?.let { arg ->
            (arg as? PiggyBankUnlockPopupMsg)?.data ?: (arg as? PiggyBankUnlockData)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Keeping the binding means bindView runs only on the first onCreateView call.
        if (mBinding == null) {
            mBinding = DialogPiggyBankUnlockPopupBinding.inflate(inflater, container, false)
            bindView()
        }
        return mBinding?.root
    }

    private fun bindView() {
        val binding = mBinding ?: return
        val taskDesc = data?.task_desc.orEmpty()
        // A description that already has a full-width or ASCII comma is shown as it is; otherwise
        // a full-width comma is added so it leads into the action line. For example, "完成任务"
        // becomes "完成任务，".
        val hasFullStop = taskDesc.contains("，") || taskDesc.contains(",")
        binding.messageText.text = when {
            hasFullStop -> taskDesc
            taskDesc.isNotEmpty() -> "$taskDesc，"
            else -> ""
        }
        binding.actionText.text = buildUnlockDesc()

        binding.imageClose.onSafeClick {
            dismissAllowingStateLoss()
        }
        binding.contentFrame.onSafeClick {
            dismissAllowingStateLoss()
        }
    }

    private fun buildUnlockDesc(): CharSequence {
        // A missing amount is shown as 0.
        val amount = data?.unlock_amount ?: 0L
        // A null or empty arrival falls back to "明日到账".
        val arrival = data?.arrival.orEmpty().ifEmpty { "明日到账" }
        val amountText = amount.toString()
        val spann = SpannableStringBuilder()
        spann.append("今日已解锁")
        // "今日已解锁" is five characters, so an amount of 120 covers the range from 5 to 8 for both
        // spans.
        val amountStart = spann.length
        spann.append(amountText)
        val amountEnd = spann.length
        spann.setSpan(
                ForegroundColorSpan(Color.parseColor(AMOUNT_COLOR)), amountStart, amountEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // With dip set to true the size is 20dp, not 20px.
        spann.setSpan(
                AbsoluteSizeSpan(20, true),
                amountStart,
                amountEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 金额后附一个图标，以空格占位并替换为图片 span
        context?.let { ctx ->
            val width = 18.dp
            val height = 16.dp
            // The drawable is scaled into an 18×16 dp bitmap; if the drawable can't be loaded, the
            // bitmap stays blank.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            ContextCompat.getDrawable(ctx, R.drawable.piggy_coin)?.apply {
                bounds = Rect(0, 0, width, height)
                draw(canvas)
            }
            val iconStart = spann.length
            // The single space is drawn as the image; without a context the icon is left out and
            // the comma follows the amount directly.
            spann.append(" ")
            spann.setSpan(
                    CenterImageSpan(ctx, bitmap), iconStart, spann.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        spann.append("，")
        spann.append(arrival)
        return spann
    }

    override fun dismissAllowingStateLoss() {
        // This skips the dismiss when the fragment is no longer attached, for example after a late
        // click.
        if (isAdded && fragmentManager != null) super.dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        // The full-window, transparent layout lets the layout's own content frame fill the screen,
        // and tapping that frame dismisses the dialog.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
