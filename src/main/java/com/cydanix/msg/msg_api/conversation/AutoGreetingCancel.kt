/*
 * Cancel handler for the auto-greeting popup that only records an analytics click.
 */
package com.cydanix.msg.msg_api.conversation

import dorbero.EventTracker

object AutoGreetingCancel : () -> Unit {
    override fun invoke() {
        EventTracker.instance.trackElementClick("auto_greeting_popup", "cancel")
    }
}
