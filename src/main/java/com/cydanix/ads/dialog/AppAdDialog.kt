/*
 * Shows an ad picture as a dialog. bindData stores the ad in the fragment arguments before the
 * view is created, and onCreateView reads it back to load the picture and set up the tap.
 */
package com.cydanix.ads.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.jump.JumpHelper
import com.cydanix.ads.bean.AdInfo
import com.daltavia.core.uikit.containers.BaseDialogFragment
import imageload.ImageLoader

/** The app's ad popup: the ad's picture; a tap opens its jump link and closes the popup. */
class AppAdDialog : BaseDialogFragment() {

    fun bindData(info: AdInfo) {
        // Keeps any existing arguments and adds the ad, so the ad survives the fragment being
        // recreated.
        arguments = (arguments ?: Bundle()).apply { putSerializable("ad_info", info) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With no ad bound, the picture URL and route are both null.
        val info = arguments?.getSerializable("ad_info") as? AdInfo
        return ImageView(inflater.context).apply {
            adjustViewBounds = true
            ImageLoader.load(this, info?.picUrl)
            setOnClickListener {
                JumpHelper.jump(info?.routePath)
                dismissAllowingStateLoss()
            }
        }
    }
}
