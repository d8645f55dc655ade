/*
 * Styles the message text of a left-side chat item as a callable that takes a bubble setting,
 * which may be null. The member is read from the shared Ref holder each time it is invoked, so
 * whatever the holder contains at that moment decides the background.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.graphics.Color
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemChatLeftBinding
import com.cydanix.ninepatch.ChatBubbleSetting
import kotlin.jvm.internal.Ref

class LeftBubbleStyler(
    private val binding: PublicLiveItemChatLeftBinding,
    private val listener: Ref.ObjectRef<DranoLorMember?>
) : (ChatBubbleSetting?) -> Unit {
    override fun invoke(setting: ChatBubbleSetting?) {
        // Without a bubble setting, fall back to the default gender-based background
        if (setting == null) {
            // The isFemale() == true check treats a null member as not female, so it gets the
            // second drawable; a non-null setting leaves the view untouched here.
            binding.messageText.setBackgroundResource(
                if (listener.element?.isFemale() == true) R.drawable.dranolor_api_shape_circle_1aff6499 else R.drawable.dranolor_api_shape_circle_33717a4c
            )

            binding.messageText.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }
}
