/*
 * Picks the registration dialog to show: the meet-gift dialog when the bean has a gift, and the
 * chat guide otherwise.
 */
package com.cydanix.home

import com.daltavia.feature.login.register.NewUserMeetGiftBean
import com.daltavia.feature.login.register.ui.NewUserMeetGiftDialogFragment
import com.daltavia.feature.login.register.ui.RegisterChatGuideFragment
import app.navigation.DefaultNavigator
import app.prompt.PromptThrottle

class MeetGiftNavigationAction(private val bean: NewUserMeetGiftBean?) : () -> Unit {
    override fun invoke() {
        // A null bean and a bean without a gift both lead to the chat guide. Each call passes a
        // new PromptThrottle to showDialog.
        if (bean != null && bean.hasGift()) {
            DefaultNavigator.showDialog(NewUserMeetGiftDialogFragment.newInstance(bean), throttle = PromptThrottle())
        } else {
            DefaultNavigator.showDialog(RegisterChatGuideFragment.newInstance(), throttle = PromptThrottle())
        }
    }
}
