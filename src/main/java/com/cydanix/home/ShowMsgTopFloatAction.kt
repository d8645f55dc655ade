/*
 * Shows a message as a top float over the activity's content view, unless the event's step or the
 * conversation on screen rules it out.
 */
package com.cydanix.home

import android.view.ViewGroup
import com.cydanix.msg.msg_api.view.MsgTopFloatView
import events.ButtonEvent
import router.Router

class ShowMsgTopFloatAction(
    private val button: ButtonEvent,
    private val fragment: MainFragment
) : () -> Unit {
    override fun invoke() {
        // Step1 events skip everything. Steps 2 to 4 are also skipped, but only after the router
        // query.
        if (button.step != "DeskTopButtonStep1") {
            // A null or non-Boolean reply counts as not showing.
            val isShowing = Router.call(
                "/is/showing/conversation",
                "conversation_id" to button.conversationId
            ) as? Boolean
            if (isShowing != true &&
                button.step != "DeskTopButtonStep2" &&
                button.step != "DeskTopButtonStep3" &&
                button.step != "DeskTopButtonStep4") {

                // Nothing is shown while the fragment has no context.
                fragment.context?.let {
                    val msgTopFloatView = MsgTopFloatView(it)
                    msgTopFloatView.attachParent(
                        fragment.activity?.findViewById<ViewGroup>(android.R.id.content)
                    )
                    // Stamps the current tab index onto the event before it is displayed.
                    button.tabIndex = fragment.curTabIndex
                    msgTopFloatView.showMsg(button)
                }
            }
        }
    }
}
