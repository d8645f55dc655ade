/*
 * Click handler that navigates to ConversationAiReplySetting through DefaultNavigator each time
 * its base listener calls onNoDoubleClick.
 */
package com.cydanix.msg.msg_api.conversation

import android.view.View
import app.navigation.DefaultNavigator
import com.daltavia.core.common.listeners.NoDoubleClickListener

internal class AiReplySettingClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        DefaultNavigator.navigate(ConversationAiReplySetting())
    }
}
