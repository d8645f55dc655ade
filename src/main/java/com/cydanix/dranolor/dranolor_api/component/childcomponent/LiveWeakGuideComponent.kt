package com.cydanix.dranolor.dranolor_api.component.childcomponent

import androidx.fragment.app.Fragment
import com.cydanix.NotificationPermissionHelper
import com.weparty.base.component.ViewModelComponent

/** The room page's light guide: after a moment the user wants to hear more of (a relation made, a keepsake sent) it asks for the notification permission not yet given. */
class LiveWeakGuideComponent : ViewModelComponent<Fragment, Any?>() {
    fun checkNotificationPermission() {
        NotificationPermissionHelper.checkAndRequestPermission(view?.activity)
    }
}
