/*
 * Builds its layout in code: a prompt and two tappable texts. Both taps close this page, and only
 * the first then opens the photo publish route.
 */
package com.daltavia.business.moment.ui.dialog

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

/** A step of the guide after sign-in (route /login/guide/step): post a first moment, or skip. */
class LoginGuideStepPageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(context).apply { text = "发一条动态，让大家认识你"; textSize = 18f })
            // goBack is called before the publish route is navigated to.
            addView(TextView(context).apply {
                // setPadding takes raw pixels here, not dp.
                text = "去发布"; setPadding(0, 48, 0, 0)
                setOnClickListener { DefaultNavigator.goBack(); Router.build("/moment/publish").withParam("type", "photo").navigate() }
            })
            addView(TextView(context).apply {
                text = "跳过"; setPadding(0, 32, 0, 0)
                setOnClickListener { DefaultNavigator.goBack() }
            })
        }
}
