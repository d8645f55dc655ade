/*
 * Shows two choices built in code: posting photos or posting a video. Tapping one closes this page
 * and opens /moment/publish with type set to photo or video.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.navigation.DefaultNavigator
import router.Router

/** Route /moment/type: choose what to post; each choice opens /moment/publish with its type. */
class PublicTypeFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // Each pair is a label and the type value that is passed on.
            listOf("发图文" to "photo", "发视频" to "video").forEach { (label, type) ->
                addView(TextView(context).apply {
                    text = label; textSize = 18f; setPadding(0, 32, 0, 32)
                    setOnClickListener {
                        // goBack runs first, so this chooser is left before the publish page
                        // opens.
                        DefaultNavigator.goBack()
                        Router.build("/moment/publish").withParam("type", type).navigate()
                    }
                })
            }
        }
}
