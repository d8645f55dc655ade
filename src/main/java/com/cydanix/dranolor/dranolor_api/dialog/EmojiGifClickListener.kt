/*
 * Routes a tapped emoji-panel code to one of the input dialog's send paths, then closes the dialog
 * if it still has a fragment manager.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.daltavia.core.uikit.emoji.view.UiKitEmojiView

class EmojiGifClickListener(
    private val dialog: PublicLiveInputDialog
) : UiKitEmojiView.EmojiClickListener {

    override fun clickEmojiGif(
        code: String?
    ) {
        when {
            code == dialog.diceUrl -> dialog.sendDiceMessage()
            // In delegate mode a null or empty code fails this test and falls through to the else
            // branch.
            dialog.mDelegateMediaSend && !code.isNullOrEmpty() ->
                dialog.imageCallback?.invoke(code, "gif")
            else -> {
                dialog.sendGifImageMessage(code)
                // For example, "x.gif" outside delegate mode is sent both as a GIF image and as an
                // expression emoji.
                if (code != null && code.endsWith(".gif")) {
                    dialog.sendExpressionEmoji(code)
                }
            }
        }

        if (dialog.fragmentManager != null) {
            dialog.dismissAllowingStateLoss()
        }
    }
}
