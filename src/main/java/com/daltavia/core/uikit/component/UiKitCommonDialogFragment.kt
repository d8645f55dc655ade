/*
 * Builds the common dialog's view tree in code from a serializable Config kept in the fragment
 * arguments, with click handling from a Listener set separately. newInstance stores the Config,
 * and onCreateDialog reads it back. It then stacks the title, descriptions, an optional check box,
 * the left/right row and the extra buttons in a vertical card, and adds an optional count-down
 * that enables the right button. The timer is held in a field so onDestroyView can stop it. The
 * Listener is not part of the arguments, so a recreated fragment starts with an empty Listener
 * until setListener is called again.
 */
package com.daltavia.core.uikit.component

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import java.io.Serializable

/**
 * The common dialog built by showCommonDialog. Every text left empty hides its view; each button
 * closes the dialog and runs its listener. With a count-down the right button waits that many
 * seconds before it can be pressed.
 */
class UiKitCommonDialogFragment : DialogFragment() {
    /**
     * Serializable so it can travel in the arguments Bundle. An empty string hides its view, and
     * countDownTime is in seconds.
     */
    class Config : Serializable {
        var title = ""
        var showRightTopClose = false
        var leftBtnText = ""
        var rightBtnText = ""
        var desc = ""
        var bigDesc = ""
        var bigBtn1Text = ""
        var bigBtn2Text = ""
        var smallBtnText = ""
        var txtBtnText = ""
        var checkBoxText = ""
        var checkBoxChecked = false
        var cancelable = true
        var cancelableTouchOutside = true
        var countDownTime = 0
        /**
         * Applies only to the big description; all other texts stay centered.
         */
        var bigDescGravity = Gravity.CENTER
    }

    class Listener {
        var leftBtnListener: (() -> Unit)? = null
        var rightBtnListener: (() -> Unit)? = null
        var bigBtn1Listener: (() -> Unit)? = null
        var bigBtn2Listener: (() -> Unit)? = null
        var txtBtnListener: (() -> Unit)? = null
        var checkBoxListener: ((Boolean) -> Unit)? = null
        /**
         * Fired together with checkBoxListener, with index 0, each time the box changes.
         */
        var itemSelectListener: ((Int, Boolean) -> Unit)? = null
    }

    /**
     * Held in memory only. It defaults to a Listener whose callbacks are all null, so clicks then
     * only dismiss.
     */
    private var listener = Listener()
    private var timer: CountDownTimer? = null

    fun setListener(listener: Listener) { this.listener = listener }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = requireContext()
        // Falls back to a default Config when arguments are missing or hold another type, which
        // gives a dialog with every text empty.
        val c = arguments?.getSerializable(KEY_CONFIG) as? Config ?: Config()
        val d = ctx.resources.displayMetrics.density
        // Converts dp to pixels by truncation; for example, 16 dp at density 2.75 gives 44 px.
        fun dp(v: Int) = (v * d).toInt()
        fun text(s: String, size: Float, color: Int, click: (() -> Unit)? = null) = TextView(ctx).apply {
            text = s; textSize = size; setTextColor(color); gravity = Gravity.CENTER
            setPadding(dp(16), dp(8), dp(16), dp(8))
            visibility = if (s.isEmpty()) View.GONE else View.VISIBLE
            // dismissAllowingStateLoss lets a click close the dialog even after the host has saved
            // its state; the listener is invoked after the dismiss request.
            if (click != null) setOnClickListener { dismissAllowingStateLoss(); click() }
        }
        val body = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, dp(16), 0, dp(8))
            background = GradientDrawable().apply { setColor(Color.WHITE); cornerRadius = dp(12).toFloat() }
        }
        body.addView(text(c.title, 17f, Color.parseColor("#303030")))
        body.addView(text(c.desc, 14f, Color.parseColor("#606060")))
        body.addView(text(c.bigDesc, 16f, Color.parseColor("#303030")).apply { gravity = c.bigDescGravity })
        if (c.checkBoxText.isNotEmpty()) body.addView(CheckBox(ctx).apply {
            text = c.checkBoxText
            isChecked = c.checkBoxChecked
            setOnCheckedChangeListener { _, checked -> listener.checkBoxListener?.invoke(checked); listener.itemSelectListener?.invoke(0, checked) }
        })
        val accent = Color.parseColor("#FF61A1")
        val row = LinearLayout(ctx).apply { orientation = LinearLayout.HORIZONTAL }
        // A factory rather than one object, because each child needs its own LayoutParams. Zero
        // width with weight 1 splits the row evenly between the buttons that are visible.
        val lp = { LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f) }
        row.addView(text(c.leftBtnText, 16f, Color.parseColor("#999999")) { listener.leftBtnListener?.invoke() }, lp())
        val right = text(c.rightBtnText, 16f, accent) { listener.rightBtnListener?.invoke() }
        row.addView(right, lp())
        body.addView(row)
        body.addView(text(c.bigBtn1Text, 16f, accent) { listener.bigBtn1Listener?.invoke() })
        body.addView(text(c.bigBtn2Text, 16f, accent) { listener.bigBtn2Listener?.invoke() })
        body.addView(text(c.smallBtnText, 14f, accent) { })
        body.addView(text(c.txtBtnText, 13f, Color.parseColor("#999999")) { listener.txtBtnListener?.invoke() })
        // The count-down applies only when the right button has a label; otherwise that button is
        // hidden.
        if (c.countDownTime > 0 && c.rightBtnText.isNotEmpty()) {
            right.isEnabled = false
            timer = object : CountDownTimer(c.countDownTime * 1000L, 1000L) {
                // Rounds the remaining milliseconds up to whole seconds; for example, 2001 ms
                // shows 3s and 1000 ms shows 1s.
                override fun onTick(left: Long) { right.text = "${c.rightBtnText}(${(left + 999) / 1000}s)" }
                override fun onFinish() { right.text = c.rightBtnText; right.isEnabled = true }
            }.start()
        }
        val root = FrameLayout(ctx).apply { addView(body) }
        if (c.showRightTopClose) root.addView(text("×", 20f, Color.parseColor("#999999")) { },
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP))
        // isCancelable covers back presses. Outside touches need both flags, so cancelable=false
        // with cancelableTouchOutside=true still blocks them.
        isCancelable = c.cancelable
        return Dialog(ctx).apply {
            setContentView(root)
            setCanceledOnTouchOutside(c.cancelable && c.cancelableTouchOutside)
            // A transparent window background, so only the rounded white card shows.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onDestroyView() {
        // Stops the count-down so it no longer updates views that are being torn down.
        timer?.cancel()
        super.onDestroyView()
    }

    companion object {
        private const val KEY_CONFIG = "config"

        @JvmStatic
        fun newInstance(config: Config) = UiKitCommonDialogFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_CONFIG, config) }
        }
    }
}
