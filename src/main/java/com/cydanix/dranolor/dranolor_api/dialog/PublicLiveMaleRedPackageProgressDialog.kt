/*
 * Shows one or two reward sections, built in code in a white vertical column with a close button
 * at the bottom. Each section has a title, texts, a horizontal progress bar and rules. bindData
 * fills the shared sections list before the dialog is shown: the base dialog takes one
 * ProgressDialogParams, and the Multi subclass takes first and second. onCreateView draws the
 * first section's member avatar, then each section in list order.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.core.DimenUtils
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.uikit.containers.BaseDialogFragment
import imageload.ImageLoader

/** One reward section of a member's red packet progress: its title, texts, progress (0..1) and rules. */
class ProgressDialogParams {
    var member: Member? = null
    var title: String? = null
    var obtainedText: String? = null
    var usedText: String? = null
    var leftText: String? = null
    var rightText: String? = null
    /**
     * A fraction that addSection scales by 100 for a bar whose max is 100.
     */
    var progress: Float? = null
    var useOut: Boolean? = null
    var rules: String? = null
}

/** Both reward sections: [first] the mic-time reward, [second] the chat reward. */
class MultiProgressDialogParams {
    var first: ProgressDialogParams? = null
    var second: ProgressDialogParams? = null
}

/** Shows how much of a member's red packet reward is used up (the "surprise" user's daily mic reward or chat reward). */
open class PublicLiveMaleRedPackageProgressDialog : BaseDialogFragment() {
    /**
     * Each bindData call replaces the whole list. Only onCreateView reads it, so binding has to
     * happen before the view is built.
     */
    protected val sections = ArrayList<ProgressDialogParams>()

    fun bindData(params: ProgressDialogParams) {
        sections.clear()
        sections.add(params)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val pad = DimenUtils.dp2px(16)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(pad, pad, pad, pad)
            setBackgroundColor(Color.WHITE)
        }
        // Only the first section's member supplies the avatar. With no member or no sections, the
        // column starts with the first title.
        sections.firstOrNull()?.member?.let { member ->
            root.addView(ImageView(context).also { ImageLoader.load(it, member.avatar_url, isCircle = true) },
                LinearLayout.LayoutParams(DimenUtils.dp2px(56), DimenUtils.dp2px(56)))
        }
        sections.forEach { addSection(context, root, it) }
        root.addView(text(context, "知道了").apply { setPadding(0, pad, 0, 0); setOnClickListener { dismissAllowingStateLoss() } })
        return root
    }

    override fun onStart() {
        super.onStart()
        // Fixes the window at 300dp wide, with its height wrapping the content.
        dialog?.window?.setLayout(DimenUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun addSection(context: Context, root: LinearLayout, params: ProgressDialogParams) {
        root.addView(text(context, params.title))
        params.obtainedText?.let { root.addView(text(context, it)) }
        root.addView(ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
            max = 100
            // For example, 0.42 gives 42 of 100 and a null progress gives an empty bar. toInt
            // truncates, so 0.999 shows as 99.
            progress = ((params.progress ?: 0f) * 100).toInt()
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(LinearLayout(context).apply {
            // Weight 1 on a zero width gives the left text the spare room, which pushes the right
            // text to the end of the row.
            addView(text(context, params.leftText), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(text(context, params.rightText))
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // When useOut is true, a fixed used-up message replaces usedText; when it is false or
        // null, usedText is shown.
        root.addView(text(context, if (params.useOut == true) "奖励已用完" else params.usedText))
        params.rules?.let { root.addView(text(context, it).apply { gravity = Gravity.START }) }
    }

    /**
     * Null values become empty text, so a missing field still takes up a centered row.
     */
    private fun text(context: Context, value: String?) = TextView(context).apply { text = value ?: ""; gravity = Gravity.CENTER }
}

/** The progress dialog with both reward sections. */
class PublicLiveMaleRedPackageProgressMultiDialog : PublicLiveMaleRedPackageProgressDialog() {
    fun bindData(params: MultiProgressDialogParams) {
        sections.clear()
        // listOfNotNull drops missing sections and keeps first before second, so one null gives a
        // single-section dialog.
        listOfNotNull(params.first, params.second).forEach { sections.add(it) }
    }
}
