/*
 * Builds its layout in code from the arguments bundle, which newInstance fills under four keys and
 * onCreateView reads back. The picture is loaded from preview_url into a 360 by 360 pixel view.
 * The name, an optional validity line and the description follow it. The last row closes the
 * dialog and opens the publish route with type "photo".
 */
package com.daltavia.business.moment.publish.ui.publish.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import imageload.ImageLoader
import router.Router

/** The reward for publishing a moment: its picture, name, duration and description; "publish" opens /moment/publish. */
class MomentRewardPreviewDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws if the dialog was created without arguments, for example without
        // going through newInstance.
        val args = requireArguments()
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setBackgroundColor(Color.WHITE)
            setPadding(48, 48, 48, 48)
            addView(ImageView(context).apply { ImageLoader.loadUrl(this, args.getString("preview_url")) }, LinearLayout.LayoutParams(360, 360))
            addView(TextView(context).apply { text = args.getString("reward_name"); textSize = 18f })
            // The validity line appears only when reward_time is non-null, and its text is used as
            // a day count: "7" shows 有效期7天.
            args.getString("reward_time")?.let { days -> addView(TextView(context).apply { text = "有效期${days}天" }) }
            addView(TextView(context).apply { text = args.getString("reward_desc"); setPadding(0, 16, 0, 0) })
            addView(TextView(context).apply {
                text = "去发布动态"; textSize = 16f; setPadding(0, 40, 0, 0)
                setOnClickListener {
                    // Dismisses first, allowing state loss, and then builds and navigates to the
                    // route.
                    dismissAllowingStateLoss()
                    Router.build("/moment/publish").withParam("type", "photo").navigate()
                }
            })
        }
    }

    companion object {
        fun newInstance(previewUrl: String?, name: String?, time: String?, desc: String?) = MomentRewardPreviewDialog().apply {
            arguments = bundleOf("preview_url" to previewUrl, "reward_name" to name, "reward_time" to time, "reward_desc" to desc)
        }
    }
}
