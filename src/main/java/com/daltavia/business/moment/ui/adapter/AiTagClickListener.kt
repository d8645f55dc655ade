/*
 * When a click reaches it, routes to the /moment/publish screen with type set to photo and scene
 * CopyAiMoment.
 */
package com.daltavia.business.moment.ui.adapter

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import router.Router

class AiTagClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View?) {
        Router.build("/moment/publish")
            .withString("type", "photo")
            .withString("scene", "CopyAiMoment")
            .navigate()
    }
}
