/*
 * Builds a single image view in code, filled from the pop given to bindData. bindData must run
 * before the view is created, since onCreateView reads the pop from its field. data is stored but
 * not read here.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.badge.UrlRouter
import com.cydanix.dranolor.dranolor_api.bean.TwoActivityDada
import com.daltavia.core.uikit.containers.BaseDialogFragment
import imageload.ImageLoader

/** The activity pop-up shown on entering a room: the pop's picture; a tap opens its link and closes the pop. */
class PublicLiveTwoActivityDialog : BaseDialogFragment() {

    private var data: TwoActivityDada? = null
    private var pop: TwoActivityDada.Pop? = null

    fun bindData(data: TwoActivityDada?, pop: TwoActivityDada.Pop?) {
        this.data = data
        this.pop = pop
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val image = ImageView(inflater.context).apply { adjustViewBounds = true }
        ImageLoader.load(image, pop?.image)
        image.setOnClickListener {
            // A null or empty url skips routing. Either way the tap closes the dialog.
            pop?.url?.takeIf { it.isNotEmpty() }?.let { UrlRouter.route(it) }
            dismissAllowingStateLoss()
        }
        return image
    }
}
