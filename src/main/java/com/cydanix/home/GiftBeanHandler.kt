/*
 * Receives the new-user meet-gift bean and posts a MeetGiftNavigationAction through
 * TaskRunner.postDelayed, so the dialog choice runs later and not inline. A null bean is posted
 * too.
 */
package com.cydanix.home

import com.daltavia.feature.login.register.NewUserMeetGiftBean
import task.TaskRunner

object GiftBeanHandler : (NewUserMeetGiftBean?) -> Unit {
    override fun invoke(newUserMeetGiftBean: NewUserMeetGiftBean?) {
        handleGiftBean(newUserMeetGiftBean)
    }

    private fun handleGiftBean(newUserMeetGiftBean: NewUserMeetGiftBean?) {
        TaskRunner.postDelayed(
            task = MeetGiftNavigationAction(newUserMeetGiftBean)
        )
    }
}
