/*
 * Goes to the public live hall info route, with no parameters, each time onNoDoubleClick fires.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import router.Router

class HallInfoClickListener :NoDoubleClickListener(){
    override fun onNoDoubleClick(v: View?) {
        Router.build("/public/live/hall/info").navigate()
    }
}
