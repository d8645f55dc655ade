/*
 * Holds the hint dialog's settings in plain fields filled by chained setters, as hintDialog does,
 * and builds the view tree from them in onCreateDialog. The settings live only in memory, not in
 * arguments, so a fragment the system recreates starts from the defaults. Exit handling is split:
 * a button click runs that button's own action, and onDismiss runs the shared exit action on each
 * dismissal. A button click can therefore run both.
 */
package com.daltavia.core.uikit.component

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/**
 * A hint dialog: title, one or two lines of text, and either one button or a negative/positive pair
 * (or none). Any button, the close button and cancelling close it and run the exit action.
 */
open class UiKitTextHintDialogFragment : DialogFragment() {
    /**
     * Wraps a lambda so the setters take a named type; hintDialog builds these from its own
     * lambdas.
     */
    class ExitAction(val action: () -> Unit)

    private var title = ""
    private var content = ""
    private var content2 = ""
    private var cancellable = true
    private var cancelOutside = true
    private var closeVisible = false
    private var closeRes = 0
    private var closeSize = 0
    private var noButton = false
    private var positiveColor: Int? = null
    private var negativeColor: Int? = null
    private var exitAction: ExitAction? = null
    /**
     * When set, the single button replaces the negative/positive pair.
     */
    private var single: Pair<String, ExitAction?>? = null
    private var negative: Pair<String, ExitAction?>? = null
    private var positive: Pair<String, ExitAction?>? = null

    fun setTitle(v: String) = apply { title = v }
    fun setContent(v: String) = apply { content = v }
    fun setContent2(v: String) = apply { content2 = v }
    fun setCancellable(v: Boolean) = apply { cancellable = v }
    fun setCancelOnClickOutside(v: Boolean) = apply { cancelOutside = v }
    fun setCloseBtnVisibility(v: Boolean) = apply { closeVisible = v }
    fun setCloseBtnRes(v: Int) = apply { closeRes = v }
    fun setCloseBtnSize(v: Int) = apply { closeSize = v }
    fun setIsNoButton(v: Boolean) = apply { noButton = v }
    /**
     * A null color selects the fixed colors written in onCreateDialog.
     */
    fun setPositiveBtnTextColor(v: Int?) = apply { positiveColor = v }
    fun setNegativeBtnTextColor(v: Int?) = apply { negativeColor = v }
    fun setOnExitAction(v: ExitAction?) = apply { exitAction = v }
    fun setSingleButton(text: String, action: ExitAction? = null) = apply { single = text to action }
    fun setNegativeButton(text: String, action: ExitAction?) = apply { negative = text to action }
    fun setPositiveButton(text: String, action: ExitAction?) = apply { positive = text to action }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = requireContext()
        val d = ctx.resources.displayMetrics.density
        fun dp(v: Int) = (v * d).toInt()
        fun text(s: String, size: Float, color: Int) = TextView(ctx).apply {
            this.text = s; textSize = size; setTextColor(color); gravity = Gravity.CENTER
            setPadding(dp(16), dp(8), dp(16), dp(8))
            visibility = if (s.isEmpty()) View.GONE else View.VISIBLE
        }
        val body = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, dp(16), 0, dp(8))
            background = GradientDrawable().apply { setColor(Color.WHITE); cornerRadius = dp(12).toFloat() }
        }
        body.addView(text(title, 17f, Color.parseColor("#303030")))
        body.addView(text(content, 14f, Color.parseColor("#606060")))
        body.addView(text(content2, 12f, Color.parseColor("#999999")))
        // Each button dismisses the dialog and then runs its own action, so a null action makes it
        // close-only. A null color falls back to the accent.
        fun button(b: Pair<String, ExitAction?>, color: Int?) = text(b.first, 16f, color ?: Color.parseColor("#FF61A1")).apply {
            setOnClickListener { dismissAllowingStateLoss(); b.second?.action?.invoke() }
        }
        // noButton drops the whole button row, whatever buttons were set.
        if (!noButton) {
            val row = LinearLayout(ctx).apply { orientation = LinearLayout.HORIZONTAL }
            val lp = { LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f) }
            val one = single
            // The single button is added even when its label is empty, and text() then hides it.
            // Pair buttons with an empty label are not added at all.
            if (one != null) row.addView(button(one, positiveColor), lp())
            else {
                // Negative is added first, so it sits on the left when both buttons show.
                negative?.takeIf { it.first.isNotEmpty() }?.let { row.addView(button(it, negativeColor ?: Color.parseColor("#999999")), lp()) }
                positive?.takeIf { it.first.isNotEmpty() }?.let { row.addView(button(it, positiveColor), lp()) }
            }
            body.addView(row)
        }
        val root = FrameLayout(ctx).apply { addView(body) }
        if (closeVisible) {
            // A positive closeSize is used directly as pixels; otherwise the size is 24 dp, which
            // is 72 px at density 3.
            val size = if (closeSize > 0) closeSize else dp(24)
            root.addView(ImageView(ctx).apply {
                // A zero resource id falls back to the platform close icon.
                if (closeRes != 0) setImageResource(closeRes) else setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
                setOnClickListener { dismissAllowingStateLoss() }
            }, FrameLayout.LayoutParams(size, size, Gravity.END or Gravity.TOP))
        }
        isCancelable = cancellable
        return Dialog(ctx).apply {
            setContentView(root)
            // Outside touches close the dialog only when both cancellable and cancelOutside are
            // true.
            setCanceledOnTouchOutside(cancellable && cancelOutside)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        // A dismissal while the activity is changing configurations, such as a rotation, does not
        // run the exit action.
        if (activity?.isChangingConfigurations == true) return
        exitAction?.action?.invoke()
    }
}
